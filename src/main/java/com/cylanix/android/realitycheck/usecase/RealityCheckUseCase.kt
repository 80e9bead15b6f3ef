/*
 * Turns event-bus traffic about app foregrounding, reality-check requests, logins and schedules
 * into Rx streams that decide when to ask the API client for a reality check. A request that
 * arrives while the app is in the background is held as a pending flag and sent on the next
 * foreground event; an alert time that passed while backgrounded is also sent then. Each API
 * result posts a new schedule, which delays the next request, and a success with complete data
 * also posts a dialog event. The three PublishSubjects hold the shared state, and the subscription
 * order inside init and in the pending-request wiring decides which stream sees a value first.
 */
package com.cylanix.android.realitycheck.usecase

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.realitycheck.api.IAPIClient
import com.cylanix.android.realitycheck.api.RealityCheckFailure
import com.cylanix.android.realitycheck.api.RealityCheckSuccess
import com.cylanix.android.realitycheck.client.IRealityCheckCallback
import com.cylanix.android.realitycheck.client.RealityCheckAPIError
import com.cylanix.android.realitycheck.client.RealityCheckSession
import com.google.common.base.Optional

import io.reactivex.Observable
import io.reactivex.SdkUtilsRxSinkSubject
import io.reactivex.SdkUtilsRxSourceSubject
import io.reactivex.subjects.PublishSubject

import java.math.BigInteger
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES

import kotlin.Pair

class RealityCheckUseCase(
    private val bus: FutureEventBus,
    private val apiClient: IAPIClient,
    private val sessionStore: IRCSessionStore,
    private val callback: IRealityCheckCallback
) {
    /**
     * Current foreground flag. Being a PublishSubject, it has no initial value, so any
     * withLatestFrom on it drops items until the first foreground or background event.
     */
    private val appOnForeground = PublishSubject.create<Boolean>()
    /**
     * True after a request arrived while backgrounded; reset to false by every foreground emission
     * of combined.
     */
    private val realityCheckRequestedOnBackGround = PublishSubject.create<Boolean>()
    /**
     * Epoch milliseconds of the next scheduled alert, derived from each schedule event.
     */
    private val nextAlertTimestamp = PublishSubject.create<Long>()

    private val appForegrounded = SdkUtilsRxSourceSubject<RealityCheckAppForegroundedEvent>(bus, RealityCheckAppForegroundedEvent::class.java).subject()
    private val appBackgrounded = SdkUtilsRxSourceSubject<RealityCheckAppBackgroundedEvent>(bus, RealityCheckAppBackgroundedEvent::class.java).subject()
    private val realityCheckRequested = SdkUtilsRxSourceSubject<RequestRealityCheck>(bus, RequestRealityCheck::class.java).subject()
    private val userLoggedIn = SdkUtilsRxSourceSubject<UserLoggedIn>(bus, UserLoggedIn::class.java).subject()
    private val realityDialogScheduled = SdkUtilsRxSourceSubject<RealityDialogSchedule>(bus, RealityDialogSchedule::class.java).subject()
    private val realityCheckAPICall = SdkUtilsRxSinkSubject<RequestRealityCheckAPICall>(eventBus = bus)

    init {
        // Registers the @Subscribe handlers below before the streams are wired.
        bus.register(this)
        onForegroundingApp()
        onBackgroundingApp()
        onReceivingRealityCheckRequest()
        onForegroundingAppWhenThereIsAPendingRequest()
        onReceivingRealityCheckRequestFromLogin()
    }

    private fun onBackgroundingApp() {
        appBackgrounded
            .map { false }
            .subscribe(appOnForeground)
    }

    private fun onForegroundingApp() {
        appForegrounded
            .map { true }
            .subscribe(appOnForeground)
    }

    private fun onForegroundingAppWhenThereIsAPendingRequest() {

        val onlyWhenAppIsOnForeground = appOnForeground.filter { it }
        // combined emits only once realityCheckRequestedOnBackGround has emitted at least once;
        // before that, foreground events pass through silently.
        val combined = onlyWhenAppIsOnForeground.withLatestFrom(realityCheckRequestedOnBackGround, { first, second ->
            Pair<Boolean,Boolean>(first, second)
        })

        val whenThereIsAPendingRequest = combined.filter { it.second == true }.map { it.second }

        realityDialogScheduled
            .map {
                // A schedule of 15 minutes seen at time T gives T + 900000.
                System.currentTimeMillis() + MINUTES.toMillis(it.time.toLong())
            }
            .subscribe(nextAlertTimestamp)

        // Alert time already passed while the app was away, so a request is due now.
        val whenNextAlertCoincideWithAppForegrounding = combined.filter { it.second == false }
            .withLatestFrom(nextAlertTimestamp, { _, rdsTimestamp ->
                System.currentTimeMillis() - rdsTimestamp > 0
            }).filter { it }

        val whenNextAlertWillCoincideWithAppForegrounding = combined.filter { it.second == false }
            .withLatestFrom(nextAlertTimestamp, { _, rdsTimestamp ->
                Pair(rdsTimestamp, System.currentTimeMillis() - rdsTimestamp < 0)
            })

        // Alert still ahead: the remaining time is reposted as a schedule, truncated to whole
        // minutes, so 14.5 minutes left becomes 14.
        whenNextAlertWillCoincideWithAppForegrounding
          .filter { it.second }
          .map { RealityDialogSchedule(BigInteger.valueOf(MILLISECONDS.toMinutes(it.first - System.currentTimeMillis())).toInt()) }
          .subscribe(realityDialogScheduled)

        Observable.merge(
            whenThereIsAPendingRequest,
            whenNextAlertCoincideWithAppForegrounding
        ).filter {
            // Only a valid, non-null session yields a call; false marks it as not the first
            // request after login.
            sessionStore.isValidSession()
        }.map {
            val sess = sessionStore.getSession()
            val _sess = if (sess == null) Optional.absent<RealityCheckSession>() else Optional.of(sess)
            _sess
        }.filter {
            it.isPresent
        }.map {
            RequestRealityCheckAPICall(it.get().userId, it.get().userAuthToken, false)
        }.subscribe(realityCheckAPICall)

        // Subscribed last, so the other combined branches read the pending flag before this resets
        // it to false.
        combined.map { false }.subscribe(realityCheckRequestedOnBackGround)
    }

    private fun onReceivingRealityCheckRequest() {

        // Requests without a valid, non-null session are dropped here.
        val sessionPair: Observable<RealityCheckSession> = realityCheckRequested
            .filter {
                sessionStore.isValidSession()
            }.map {
                val sess = sessionStore.getSession()
                if (sess == null) Optional.absent<RealityCheckSession>() else Optional.of(sess)
            }.filter {
                it.isPresent
            }.map {
                it.get()
            }

        val realityCheckRequestPlusAppForegroundCheck: Observable<Pair<RealityCheckSession, Boolean>> =
            sessionPair.withLatestFrom(appOnForeground, { sessionPair, appOnForeground ->
                Pair<RealityCheckSession, Boolean>(sessionPair, appOnForeground)
            })

        realityCheckRequestPlusAppForegroundCheck
            .filter {
                it.second
            }
            .map {
                RequestRealityCheckAPICall(it.first.userId, it.first.userAuthToken, false)
            }
            .subscribe(realityCheckAPICall)

        // A request made while backgrounded is kept as pending for the next foreground.
        realityCheckRequestPlusAppForegroundCheck
            .filter {
                !it.second
            }
            .map {
                true
            }
            .subscribe(realityCheckRequestedOnBackGround)
    }

    private fun onReceivingRealityCheckRequestFromLogin() {
        userLoggedIn
            .filter {
                sessionStore.isValidSession()
            }.map {
                // isValidSession is trusted to mean getSession is non-null; otherwise the !!
                // throws.
                sessionStore.getSession()!!
            }
            .distinct()
            .map {
                RequestRealityCheckAPICall(it.userId, it.userAuthToken, true)
            }
            .subscribe(realityCheckAPICall)
    }

    @Subscribe fun on(event: RealityCheckFailure) {

        // A non-null code other than 401 retries in 15 minutes; a 401 or a missing code posts no
        // new schedule.
        if (event.httpCode != null && event.httpCode != HttpURLConnection.HTTP_UNAUTHORIZED) {
            bus.post(RealityDialogSchedule(15))
        }

        callback.onRealityCheckError(
            error = RealityCheckAPIError(code = event.httpCode,
                authStatus = event.authStatus,
                error = event.errorBody)
        )
    }

    @Subscribe fun on(event: RealityCheckSuccess) {
        // here depending on the content of the RC some actions is needed

        val (id, status, startTime, defaultScheduleLocal, serverTimestamp) = event.doc

        val hasId = id != null
        val hasStatus = status != null
        val hasStartTime = startTime != null
        val hasServerTimestamp = serverTimestamp != null
        val hasDefaultScheduleLocal = defaultScheduleLocal != null && defaultScheduleLocal > 0

        // A null, zero or negative defaultScheduleLocal falls back to 15 minutes.
        val nextReschedule = if(defaultScheduleLocal != null && defaultScheduleLocal > 0) defaultScheduleLocal else DEFAULT_RESCHEDULE
        bus.post(RealityDialogSchedule(nextReschedule))

        // The dialog needs every field, a positive schedule and a request that is not the first
        // after login, so the login call only schedules the next check.
        if (
                hasId &&
                hasStatus &&
                hasStartTime &&
                hasServerTimestamp &&
                !event.firstRequestAfterLogin &&
                hasDefaultScheduleLocal
        ) {
            bus.post(ShowRealityCheckDialog(event.doc))
        }

    }

    @Subscribe fun on(e: RequestRealityCheckAPICall) {
        // Reached through realityCheckAPICall; the result comes back as the success or failure
        // events handled above.
        apiClient.getRealityCheck(e.userId, e.userAuthToken, e.firstRequestAfterLogin)
    }

    @Subscribe fun on(e: RealityDialogSchedule) {
        if (sessionStore.isValidSession()) {
            // Posts RequestRealityCheck after the scheduled minutes under a fixed key, and only
            // while a session is valid.
            bus.postFutureUnique(
                RequestRealityCheck,
                MINUTES.toMillis(e.time.toLong()),
                "RealityCheckDialog"
            )
        }
    }

    companion object {
        private const val DEFAULT_RESCHEDULE = 15
    }

}
