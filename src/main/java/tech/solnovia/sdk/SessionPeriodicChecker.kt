/*
 * Starts and manages a periodic check session behind the PeriodicChecker interface. start() takes
 * one of three paths, depending on what sessionManager returns. A session that is already running
 * only gets the new result listener. A session with a pending delay is resumed. Otherwise a fresh
 * session is set up in the background: client config, API host for its area, then wageringStart
 * and the executor. Failures on either the calling thread or the coroutine end in a generic deny.
 * The remaining methods delegate to the session state or look the session up by key.
 */
package tech.solnovia.sdk

import co.touchlab.kermit.Severity
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal class SessionPeriodicChecker(
    private val sessionObject: CommonSdkSessionObject,
    private val sdk: CommonSdk,
    private val key: SessionKey
) : XpointSdkApi.PeriodicChecker {

    /**
     * True only when the session state has started and is active.
     */
    override val isActive: Boolean
        get() = sessionObject.getSessionState().hasStarted() && sessionObject.getSessionState().isActive()

    override fun start(onCheckResult: (CheckResult) -> Unit) {
        // Declared outside the try so the catch block can deny the session if it was obtained
        // before the failure.
        var session: Session? = null
        try {
            // The timestamp is taken before the session is created or looked up, and is applied
            // only on the fresh-start path.
            val sessionStartTimestamp = sdk.services.currentTimeMillis()
            val sessionPair = sdk.sessionManager.createOrGetForStarting(key, startNeeded = true)
            session = sessionPair.first

            // A true second value is treated as an already-active session: only the result
            // listener is replaced and nothing restarts.
            if (sessionPair.second) {
                val logger = CommonSdk.logger
                if (logger.config.minSeverity <= Severity.Debug) {
                    logger.processLog(Severity.Debug, logger.tag, null, "-->> wageringStart ignored for active session")
                }
                session.updateResultListener(onCheckResult)
            } else if (session.continuesWithDelay != null) {
                val logger = CommonSdk.logger
                if (logger.config.minSeverity <= Severity.Debug) {
                    logger.processLog(Severity.Debug, logger.tag, null, "-->> wageringStart continuation ${session.key}")
                }
                session.updateResultListener(onCheckResult)
                session.updateListener(sdk.listener)

                // The delay is passed in whole seconds, for example 90.7 s becomes 90. The
                // executor starts and the last result is pushed to listeners only if
                // continueWagering returns true.
                if (sdk.actionScheduler.continueWagering(session, session.continuesWithDelay!!.inWholeSeconds.toInt())) {
                    sdk.actionExecutor.launch(session)
                    session.notifyCheckResultChange(session.lastResult(true))
                }
            } else {
                val logger = CommonSdk.logger
                if (logger.config.minSeverity <= Severity.Debug) {
                    logger.processLog(Severity.Debug, logger.tag, null, "-->> wageringStart ${session.key}")
                }

                // Checked only on the fresh-start path; an exception from here up to the launch is
                // caught by the outer catch.
                sdk.checkIfInitiated()

                session.updateListener(sdk.listener)
                // A waiting placeholder result is set, so listeners and lastResult() have a value
                // until the background start finishes.
                session.updateCheckResult(waitingEmptyCheckResult)
                session.updateResultListener(onCheckResult)
                session.updateSessionStartTimestamp(sessionStartTimestamp)

                // Exceptions inside this coroutine are caught by the inner catch, not the outer
                // one, since they happen after start() has returned.
                sdk.apiInteractionScope.launch {
                    var result = false
                    try {
                        val clientConfig = sdk.clientConfigService.getClientConfig(
                            session.clientKey,
                            session.environmentType.routingServiceURL,
                            session.environmentType,
                            session.metricCollector
                        )
                        session.clientConfig = clientConfig

                        val jurisdictionArea = session.jurisdictionArea()
                        // Picks the API host for the area id (null when the session has no area),
                        // with a 30-second validation timeout.
                        session.apiHost =
                            clientConfig.selectApiForJA(jurisdictionArea?.id, validationTimeout = 30.seconds)

                        result = sdk.actionScheduler.wageringStart(session)
                        if (result) {
                            sdk.actionExecutor.launch(session)
                        }
                    } catch (e: Exception) {
                        CommonSdk.logger.e("Session start failed for ${sessionObject.getSessionState().key}", e)
                    }

                    // Result is false if wageringStart returned false or anything threw. The
                    // session is fetched again by key and denied only if it is not both started
                    // and active.
                    if (!result) {
                        val actualSession = sdk.sessionManager.createOrGet(session.key)
                        if (!actualSession.hasStarted() || !actualSession.isActive()) {
                            session.denyByGenericReason(true, reason = "Session start failed - internal error")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val message = "Session start failed for ${sessionObject.getSessionState().key} just after request"
            CommonSdk.logger.e(message, e)
            // A warning is logged when there is no session or when denyByGenericReason returns
            // null.
            if (session == null || session.denyByGenericReason(false, reason = message) == null) {
                CommonSdk.logger.w("Client Side Deny: no session")
            }
        }
    }

    override fun start(onCheckScheduled: () -> Unit, onCheckCompleted: (CheckResult) -> Unit) {
        start(onCheckCompleted)
        // The scheduled-check listener is attached after start() returns, once start has obtained
        // the session.
        sessionObject.getSessionState().setCheckEventListener(onCheckScheduled)
    }

    override fun lastResult(): CheckResult = sessionObject.getSessionState().lastResult(true, true)

    override fun stop() {
        sessionObject.getSessionState().stop()
    }

    override fun resultCallback(onCheckResult: (checkResult: CheckResult) -> Unit) {
        // Looks the session up by key through sessionManager instead of going through
        // sessionObject.
        sdk.sessionManager.createOrGet(key).updateResultListener(onCheckResult)
    }

    /**
     * Returns this so calls can be chained.
     */
    override fun timeout(timeoutInMillis: Long): XpointSdkApi.PeriodicChecker {
        sessionObject.getSessionState().setTimeout(timeoutInMillis)
        return this
    }
}
