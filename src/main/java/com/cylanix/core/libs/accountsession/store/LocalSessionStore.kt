package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.allowsOnlyStoredSessions
import com.cylanix.core.libs.accountsession.allowsStoredSessions
import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.core.libs.accountsession.model.isValid
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache
import com.cylanix.core.libs.accountsession.shouldCancelTimers
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase
import com.cylanix.core.libs.accountsession.utils.getSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * General purpose session storage that shares an ongoing session request per product key.
 * It will use the remoteSessionStore to get the session and stores it to the
 * [persistentSessionDataSource]. It will return a valid session from the [persistentSessionDataSource]
 * when the remote result is a failure.
 * It also notifies observers whenever the session changes.
 */
internal class LocalSessionStore(
    private val coroutineScope: CoroutineScope,
    private val persistentSessionDataSource: ISessionDataSource,
    private val remoteSessionStore: ISessionStore,
    private val sessionRequestCache: IRequestCache<SessionResult>,
    private val logEventUseCase: LogEventUseCase,
    sessionExpiryCoordinatorFactory: ISessionExpiryCoordinatorFactory,
) : IObservableSessionStore {
    private val sessionExpiryCoordinator =
        sessionExpiryCoordinatorFactory.create(this, coroutineScope)

    /**
     * A map where the productKey is the key and the value is a flow delegate that is used to
     * notify the SDK client of session updates.
     */
    private val notifiers = mutableMapOf<String, MutableSharedFlow<RefreshableSession?>>()

    override fun getObservable(productKey: String): Flow<RefreshableSession?> {
        // The flow is created on first observation, so later updates for this key are delivered to
        // it.
        return notifiers
            .getOrPut(productKey) {
                MutableSharedFlow()
            }
            .asSharedFlow()
            .onEach { refreshableSession ->
                val message = "Notifying for a session ${refreshableSession?.sessionId} update for $productKey"
                logEventUseCase.logEvent(
                    "info",
                    refreshableSession?.getSummary(message) ?: message
                )
            }
    }

    override fun keepAlive(productKey: String) {
        sessionExpiryCoordinator.keepAlive(productKey)
    }

    override fun getAsync(
        hint: SessionHint,
        productKey: String,
    ): Deferred<SessionResult> {
        // Requests are shared per product key. A caller that arrives while a request is pending
        // gets the same deferred, and no second fetch is started.
        val (request, isNew) = sessionRequestCache.getPromise(productKey, hint)
        if (!isNew) return request.deferred

        request.job = coroutineScope.launch {
            var nextHint = hint

            if (hint.allowsStoredSessions) {
                val session = persistentSessionDataSource.get(productKey)
                if (session != null && session.isValid()) {
                    // A valid stored session is returned without going to the backend
                    request.complete(SessionResult.Success(session))
                    return@launch
                }
                // This point is reached only when the stored session is missing or invalid. Silent
                // never falls through to a plain remote request.
                if (hint == SessionHint.Silent) {
                    if (session == null) {
                        request.complete(SessionResult.InvalidSessionFailure)
                        return@launch
                    }
                    // An invalid stored session still supplies its login token, so the remote
                    // store can renew it silently.
                    nextHint = SessionHint.UseLoginToken(session.loginToken.jwt)
                }
            }

            // This point is reached only when no valid stored session was found above, so these
            // hints end in failure without a backend call.
            if (hint.allowsOnlyStoredSessions) {
                request.complete(SessionResult.InvalidSessionFailure)
                return@launch
            }

            // Expiry timers are reset before the remote call, so they do not fire for the old
            // session while the request is pending.
            if (nextHint.shouldCancelTimers) {
                sessionExpiryCoordinator.newSession(null, productKey)
            }

            // A ForceNew hint is sent to the remote store as a normal request
            if (nextHint == SessionHint.ForceNew) {
                nextHint = SessionHint.Normal
            }

            try {
                val result: SessionResult = when (val remoteResult = remoteSessionStore.getAsync(nextHint, productKey).await()) {
                    is SessionResult.Success -> {
                        // Stores the latest refreshable session to the storage and notifies listeners
                        setLocalSession(productKey, remoteResult.refreshableSession)
                        // The result is read back from storage rather than taken from the remote
                        // result. A session that is invalid once stored is therefore reported as a
                        // failure.
                        getPersistentSessionIfValid(productKey)
                            ?.let(SessionResult::Success)
                            ?: SessionResult.InvalidSessionFailure
                    }

                    is SessionResult.InvalidSessionFailure -> {
                        // The backend rejected the session, so storage is cleared and observers
                        // are notified with null.
                        setLocalSession(productKey, null)
                        SessionResult.InvalidSessionFailure
                    }

                    is SessionResult.Failure ->
                        getPersistentSessionIfValid(productKey)
                            ?.let(SessionResult::Success)
                            ?: run {
                                // No valid stored session and the backend call failed
                                sessionExpiryCoordinator.newSession(null, productKey)
                                SessionResult.InvalidSessionFailure
                            }
                }
                request.complete(result)
            } catch (exception: Throwable) {
                logEventUseCase.logEvent("error", "Error: $exception")
                request.complete(SessionResult.InvalidSessionFailure)
            }
        }

        return request.deferred
    }

    override fun cancel(productKey: String) {
        sessionRequestCache.cancel(productKey)
        remoteSessionStore.cancel(productKey)
    }

    override fun delete(session: RefreshableSession?, productKey: String) {
        coroutineScope.launch {
            // This call launches its own coroutine, so the remote delete does not wait for local
            // clearing.
            deleteFromLocalStorage(session, productKey)
            remoteSessionStore.delete(session, productKey)
        }
    }

    override fun deleteFromLocalStorage(session: RefreshableSession?, productKey: String) {
        coroutineScope.launch {
            logEventUseCase.logEvent(
                "info",
                "Deleting session ${session?.sessionId} locally for $productKey",
            )
            setLocalSession(productKey, null)
            logEventUseCase.logEvent(
                "info",
                "Deleted session ${session?.sessionId} locally for $productKey",
            )
        }
    }

    /**
     * Stores the latest session either to the persistent storage or clears it, if null is passed.
     *
     * @param refreshableSession The latest session, or null if session should be forced removed.
     */
    private suspend fun setLocalSession(productKey: String, refreshableSession: RefreshableSession?) {
        // The coordinator is updated before storage and observers, including when the session is
        // null.
        sessionExpiryCoordinator.newSession(refreshableSession, productKey)

        if (refreshableSession != null) {
            persistentSessionDataSource.set(productKey, refreshableSession)
            logEventUseCase.logEvent(
                "info",
                "Session with id ${refreshableSession.sessionId} was stored successfully for $productKey"
            )
        } else {
            persistentSessionDataSource.clear(productKey)
        }

        // Only product keys that have been observed through getObservable have a flow. The shared
        // flow has no replay, so later subscribers miss this value.
        notifiers[productKey]?.emit(refreshableSession)
    }

    private fun getPersistentSessionIfValid(productKey: String): RefreshableSession? {
        return persistentSessionDataSource
            .get(productKey)
            ?.takeIf(RefreshableSession::isValid)
    }
}
