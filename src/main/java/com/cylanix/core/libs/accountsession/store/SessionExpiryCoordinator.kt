/*
 * Keeps one refresh timer and one expiry timer per product key, both as coroutines launched in the
 * given scope. The refresh timer asks the session store for a session using the login token's JWT.
 * The expiry timer cancels the store's work for the key, deletes the locally stored session and
 * drops the key. newSession is the entry point: a null session clears the key, a matching session
 * id only swaps the session and restarts the refresh timer, and any other id replaces all state.
 * keepAlive restarts only the expiry countdown, and all of this state lives in one mutable map
 * read and written by both callers and the timer coroutines.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SessionExpiryCoordinator(
    private val sessionStore: ISessionStore,
    private val coroutineScope: CoroutineScope,
    private val logEventUseCase: LogEventUseCase
) : ISessionExpiryCoordinator {

    private var sessionDataMap = mutableMapOf<String, SessionData>()


    /**
     * Per-key state: the session and the timers are replaced in place, while the two lifetimes, in
     * milliseconds, are fixed when the entry is created.
     */
    data class SessionData(
        var session: RefreshableSession? = null,
        var refreshTimer: Job? = null,
        var expiryTimer: Job? = null,
        val sessionLife: Long? = null,
        val authTokenLife: Long? = null
    )

    /**
     * Cancels both timers before removing the entry, so no stale coroutine fires later for this
     * key; a missing key does nothing.
     */
    private fun clearSessionData(productKey: String) {
        sessionDataMap[productKey]?.expiryTimer?.cancel()
        sessionDataMap[productKey]?.refreshTimer?.cancel()
        sessionDataMap.remove(productKey)
    }

    private fun setupTimersForNewSession(session: RefreshableSession, productKey: String) {
        val sessionLength = session.sessionLength
        val refreshDelta = session.refreshDelta
        // Clearing first cancels any timers left by a previous session under the same key.
        clearSessionData(productKey)
        sessionDataMap[productKey] =
            SessionData(session = session, sessionLife = sessionLength, authTokenLife = refreshDelta)
        startRefreshTimer(productKey)
        startExpiryTimer(productKey)
    }

    private fun startExpiryTimer(productKey: String) {
        val sessionData = sessionDataMap[productKey] ?: return
        val sessionId = sessionData.session?.sessionId
        // Without a session life, no expiry timer is started.
        val sessionLifeLong = sessionData.sessionLife ?: return
        // The minutes value is used only in the log; 1800000 ms gives 30.0.
        val timeMins: Double = (sessionLifeLong.toDouble() / 1000) /
            60

        sessionData.expiryTimer?.cancel()
        logEventUseCase.logEvent(
            "info",
            "Expiry timer has started for session $sessionId and $productKey and estimated to fire in $timeMins minutes"
        )

        // When it fires, the store is cancelled and the local copy deleted before the entry and
        // its timers are cleared.
        sessionData.expiryTimer = coroutineScope.launch {
            delay(sessionLifeLong)
            logEventUseCase.logEvent(
                "info",
                "Expiry Timer for session $sessionId and $productKey is fired"
            )

            sessionStore.cancel(productKey)
            sessionStore.deleteFromLocalStorage(sessionData.session, productKey)
            clearSessionData(productKey)
        }
    }

    private fun startRefreshTimer(productKey: String) {
        val sessionData = sessionDataMap[productKey] ?: return
        // No refresh timer is set when there is no login-token JWT or no token life.
        val jwt = sessionData.session?.loginToken?.jwt ?: return

        val tokenLifeLong = sessionData.authTokenLife ?: return
        val sessionId = sessionData.session?.sessionId
        sessionData.refreshTimer?.cancel()

        // Refresh 30 seconds ahead of the auth token's lifetime
        val timerValue = kotlin.math.abs(tokenLifeLong - 30000)
        // A 600000 ms token life gives a 570000 ms delay, logged as 9.5 minutes.
        val timeMins: Double = (timerValue.toDouble() / 1000) /
            60
        logEventUseCase.logEvent(
            "info",
            "Refresh timer has started for session $sessionId and $productKey and estimated to fire in $timeMins minutes"
        )

        sessionData.refreshTimer = coroutineScope.launch {
            delay(timerValue)

            logEventUseCase.logEvent(
                "info",
                "Refresh Timer for session $sessionId and $productKey is fired"
            )

            // Uses the JWT captured when the timer was started.
            sessionStore.getAsync(SessionHint.UseLoginToken(jwt), productKey)
        }
    }

    /**
     * Unknown keys are ignored, and the refresh timer keeps running.
     */
    override fun keepAlive(productKey: String) {
        if (sessionDataMap[productKey] != null) {
            startExpiryTimer(productKey)
        }
    }

    override fun newSession(session: RefreshableSession?, productKey: String) {
        session?.let {
            // For the same id, the lifetimes recorded at creation and the expiry countdown stay
            // unchanged.
            if (sessionDataMap[productKey]?.session?.sessionId == it.sessionId) {
                sessionDataMap[productKey]?.session = it

                startRefreshTimer(productKey)

            } else {
                setupTimersForNewSession(it, productKey)
            }
        } ?: run {
            clearSessionData(productKey)
        }

    }
}
