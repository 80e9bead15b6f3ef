/*
 * Runs timed, per-session work by adding named Actions with absolute due times to session.actions.
 * Each action runs only if the session is still active at that moment. wageringStart and
 * continueWagering seed the first actions, and markStarted lets that happen once per session.
 * collectInfo, sendInfo, sendMetrics and sendPing then add their own next run, which makes them
 * repeating loops. intervalCheck asks the checker for a verdict and then either stops the session
 * or schedules the next check, a result timeout and, depending on config, the next send.
 */
package tech.solnovia.sdk

import co.touchlab.kermit.Severity
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import tech.solnovia.dto.CheckRequestType
import logging.LoggerHolder

internal class ActionScheduler(
    private val environment: Environment,
    private val sender: Sender,
    private val checker: Checker,
    private val pinger: Pinger,
    private val sentMetricsTo: suspend (Session) -> Unit,
    private val verifyDataSync: suspend (Session, Boolean) -> Unit,
    private val currentTimeMillis: () -> Long,
) {
    object ActionNames {
        const val collectInfo = "collectInfo"
        const val sendPing = "sendPing"
        const val sendInfo = "sendInfo"
        const val sendInfoNow = "sendInfoNow"
        const val checkConnection = "checkConnection"
        const val checkResultTimeout = "checkResultTimeout"
        const val appSend = "appSend"
        const val sendMetrics = "sendMetrics"
    }


    /**
     * The due time is the injected clock plus the delay in milliseconds, so clock 1_000_000 with a
     * 2-second delay gives 1_002_000. isActive is checked when the action runs, not when it is
     * queued, so a session that stops in between turns its queued actions into no-ops.
     */
    private fun addAction(
        name: String,
        delayTime: Duration,
        session: Session,
        action: suspend (Session) -> Unit,
    ) {
        session.actions.add(
            Action(
                name,
                currentTimeMillis() + delayTime.inWholeMilliseconds
            ) { if (session.isActive()) action(session) })
    }
    /**
     * nextCheckDelay is in seconds, and the action name carries the request type, so logs show
     * which kind of check is pending.
     */
    private fun addCheckAction(session: Session,  checkRequestType: CheckRequestType, nextCheckDelay: Int) {
        addAction("check($checkRequestType)", nextCheckDelay.seconds, session) {
            intervalCheck(
                it,
                checkRequestType
            )
        }
    }

    private fun addCheckConnectionAction(session: Session) {
        // This runs one ping with no delay, and the Boolean that doPing returns is dropped, unlike
        // in sendPing.
        addAction("checkConnection", 0.seconds, session, pinger::doPing)
    }

    private fun addCollectInfoAction(session: Session, delayTime: Duration) {
        addAction("collectInfo", delayTime, session, ::collectInfo)
    }

    private fun addSendInfoAction(session: Session, delay: Duration = SEND_INTERVAL) {
        addAction(
            ActionNames.sendInfo,
            delay,
            session,
            ::sendInfo,
        )
    }

    private fun addSendMetricsAction(session: Session, delayTime: Duration) {
        addAction(ActionNames.sendMetrics, delayTime, session, ::sendMetrics)
    }

    internal fun addSendPingAction(session: Session, immediate: Boolean = false) {
        val delayTime = if (immediate) 0.seconds else session.workPeriod()
        addAction("sendPing", delayTime, session, ::sendPing)
    }


    /**
     * Coordinate info is refreshed without forcing it, and then this step is queued again one
     * workPeriod later, so it repeats while the session stays active.
     */
    internal suspend fun collectInfo(session: Session) {
        environment.updateCoordinateInfoIfNeeded(
            updateAnyway = false,
            workPeriod = session.workPeriod(),
            metricCollector = session.metricCollector,
            timeout = session.clientConfig.dataCollectionTimeout
        )
        addCollectInfoAction(session, session.workPeriod())
    }

    private suspend fun intervalCheck(session: Session, checkRequestType: CheckRequestType) {
        session.sendCheckEvent()
        val isFirstCheck = checkRequestType.isFirstCheck()

        val result =
            checker.check(
                session,
                checkRequestType,
                ignoreDelay = false,
                isFirstCheck,
                verifyDataSync = verifyDataSync
            )
        // The timestamp is taken after the check returns, so the next check time is measured from
        // when the reply arrived.
        val checkTime = currentTimeMillis()
        ObservedTime.updateObservedTime(checkTime)

        // With no result, the next check time is cleared and no follow-up is queued, which ends
        // the check chain.
        if (result == null) {
            session.nextIntervalCheckTime(null)
        } else {
            if (!result.status.allowed) {
                session.nextIntervalCheckTime(null)
                session.stop()
            } else {
                // Once allowTimeout has passed, lastResult(true) is read again; any effect on
                // session state comes from Session.
                addAction(ActionNames.checkResultTimeout, session.allowTimeout(), session) {
                    it.lastResult(
                        true
                    )
                }

                // For INTERVAL checks, the interval is cut by the 2-second wait but never drops
                // below 2. A value of 60 gives max(2, 58) = 58, and 1 gives max(2, -1) = 2. Other
                // check types use the server value unchanged.
                val nextCheckInterval =
                    if (result.nextCheckType == CheckRequestType.INTERVAL)
                        maxOf(
                            WAIT_BEFORE_INTERVAL_CHECK.inWholeSeconds.toInt(),
                            result.nextCheckInterval - WAIT_BEFORE_INTERVAL_CHECK.inWholeSeconds.toInt()
                        )
                    else result.nextCheckInterval
                // For example, a checkTime of 1_000_000 with 58 seconds gives 1_058_000.
                session.nextIntervalCheckTime(checkTime + nextCheckInterval.seconds.inWholeMilliseconds)
                addCheckAction(session, result.nextCheckType, nextCheckInterval)
                // Force checks also restart the ping loop and the collect loop.
                if (checkRequestType.isForceCheck()) {
                    addSendPingAction(session)
                    addCollectInfoAction(session, session.workPeriod())
                }
                // When send-max-interval is set, the send runs that many seconds before the next
                // check, but never sooner than SEND_INTERVAL. 300 − 60 gives 240 seconds, while 58
                // − 10 = 48 seconds is raised to 1 minute.
                session.clientConfig?.getIntFeature("send-max-interval")?.let { sendMaxInterval ->
                    var sendInterval = (nextCheckInterval.seconds - sendMaxInterval.seconds)
                    if (sendInterval <= SEND_INTERVAL) {
                        sendInterval = SEND_INTERVAL
                    }
                    addSendInfoAction(
                        session,
                        sendInterval
                    )
                } ?: run {
                    // Without the feature, only force checks queue a send, and it uses the default
                    // 1-minute delay.
                    if (checkRequestType.isForceCheck()) {
                        addSendInfoAction(session)
                    }
                }
            }
        }
    }

    internal suspend fun sendApps(session: Session) {
        sender.sendApps(session)
    }


    /**
     * Each send queues the next one SEND_INTERVAL later, which keeps a one-minute send loop going.
     */
    internal suspend fun sendInfo(session: Session) {
        send(session)
        addSendInfoAction(session)
    }

    internal suspend fun sendMetrics(session: Session) {
        sentMetricsTo(session)
        addSendMetricsAction(session, session.workPeriod())
    }

    /**
     * The ping loop goes on only while the last result is WAITING or ALLOWED. If doPing reports
     * true, an immediate FORCE_CHANGE_IP check takes the place of the next ping. Any other status
     * ends the loop. The elapsed time is logged only when debug logging is on.
     */
    internal suspend fun sendPing(session: Session) {
        val timeMark = TimeSource.Monotonic.markNow()
        val collectInfoFailed = pinger.doPing(session)
        val checkResult = session.lastResult(true)
        if (checkResult.status == CheckResponseStatus.WAITING || checkResult.status == CheckResponseStatus.ALLOWED) {
            if (collectInfoFailed) {
                addCheckAction(session, CheckRequestType.FORCE_CHANGE_IP, 0)
            } else {
                addSendPingAction(session)
            }
        }
        val elapsedSeconds = timeMark.elapsedNow().inWholeSeconds
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.processLog(Severity.Debug, logger.tag, null, "Done send ping in $elapsedSeconds seconds")
        }
    }


    internal fun addAppSendAction(session: Session) {
        addAction("appSend", 10.seconds, session, ::sendApps)
    }

    /**
     * This calls sender.send directly, so it skips the environment refresh in send and does not
     * queue any follow-up.
     */
    internal fun addSendInfoActionNow(session: Session) {
        addAction("sendInfoNow", 0.minutes, session) {
            sender.send(it)
        }
    }

    /**
     * An inactive session is logged but still goes ahead. Pinging and sending start at once, and
     * the interval check and metrics follow the given delay, so 30 seconds puts the check at 30
     * and metrics at 31. Returns false when the session was already started.
     */
    fun continueWagering(session: Session, nextCheckIntervalSeconds: Int): Boolean {
        if (!session.isActive()) {
            logger.i("-->> wageringStart requested for inactive session for continuation")
        }
        return if (session.markStarted()) {
            addSendPingAction(session, true)
            addCollectInfoAction(
                session,
                session.workPeriod()
            )
            addSendInfoAction(session, 0.minutes)
            addCheckAction(session, CheckRequestType.INTERVAL, nextCheckIntervalSeconds)
            addSendMetricsAction(session, (nextCheckIntervalSeconds + 1).seconds)
            true
        } else {
            logger.i("-->> wageringStart requested for already started session")
            false
        }
    }

    /**
     * Coordinate and device info are refreshed first so the send carries current data. When apps
     * are needed, their upload is queued for 10 seconds later and does not hold up this send.
     */
    suspend fun send(session: Session) {
        environment.updateCoordinateInfoIfNeeded(
            updateAnyway = false,
            workPeriod = session.workPeriod(),
            metricCollector = session.metricCollector,
            timeout = session.clientConfig.dataCollectionTimeout
        )

        environment.updateDeviceInfoIfNeeded(
            workPeriod = session.workPeriod(),
            updateAnyway = false,
            appScanNeeded = session.appSendNeeded(),
            metricCollector = session.metricCollector
        )

        if (session.appSendNeeded()) {
            addAppSendAction(session)
        }
        return sender.send(session)
    }

    /**
     * A connection ping and the WAGERING_START check run at once. Sending starts after 1 minute,
     * and collection and metrics start after one workPeriod. Returns false when the session was
     * already started.
     */
    internal fun wageringStart(session: Session): Boolean {
        if (!session.isActive()) {
            logger.i("-->> wageringStart requested for inactive session")
        }
        return if (session.markStarted()) {
            addCheckConnectionAction(session)
            addCollectInfoAction(session, session.workPeriod())
            addSendInfoAction(session)
            addSendMetricsAction(session, session.workPeriod())
            addCheckAction(session, CheckRequestType.WAGERING_START, 0)
            true
        } else {
            logger.i("-->> wageringStart requested for already started session")
            false
        }

    }

    companion object : LoggerHolder() {
        private val WAIT_BEFORE_INTERVAL_CHECK: Duration = 2.seconds
        private val SEND_INTERVAL = 1.minutes
    }
}
