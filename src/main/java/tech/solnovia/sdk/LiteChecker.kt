/*
 * Runs a one-off lite check and, when the client config enables the "border-cross-check" feature,
 * may retry it once in a different jurisdiction area. check() fetches the client config and stores
 * it on the session, then calls actualCheck. A deny tied to the area can lead to a new session key
 * that carries the preferable area, after which actualCheck runs again. actualCheck returns a
 * stored ALLOWED result unless forced; otherwise it makes the API call, gathers the metric request
 * through a one-slot channel and sends the metrics in the background.
 */
package tech.solnovia.sdk

import co.touchlab.kermit.Severity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import tech.solnovia.dto.JurisdictionArea
import tech.solnovia.dto.MetricRequest
import tech.solnovia.dto.MetricType
import tech.solnovia.freeze

internal class LiteChecker(
    private val sdk: CommonSdk,
    private val sessionObject: CommonSdkSessionObject,
    private val key: SessionKey
) : XpointSdkApi.CheckerLite {

    /**
     * Passes force = false, so a stored ALLOWED result can be returned without a new API call.
     */
    override fun check() = check(false)

    /**
     * Looks up the session through sessionObject.liteKey, so it picks up a new key that check()
     * may have set before calling again; it returns whatever the session holds as its last result
     * after the call.
     */
    fun actualCheck(force: Boolean): CheckResult = sdk.wrapExceptionIfNeeded {
        CommonSdk.logger.a("-->> lite check")
        val session = sdk.sessionManager.createOrGetForStarting(sessionObject.liteKey, false).first
        session.updateListener(sdk.listener)

        // Without force, only an ALLOWED result is reused, read with checkExpired = false; any
        // other status goes on to a new API call.
        if (!force) {
            session.lastResult(false, checkExpired = false).also { result ->
                if (result.status == CheckResponseStatus.ALLOWED) {
                    return@wrapExceptionIfNeeded result
                }
            }
        }

        // The initiation check comes after the cached path, so a stored ALLOWED result is returned
        // even before this guard runs.
        sdk.checkIfInitiated()

        // API call
        sdk.doApiCall {
            // runActualCheck receives this one-slot channel, and receive() below suspends until
            // one MetricRequest has been sent into it.
            val channel = Channel<MetricRequest>(1).freeze()
            session.metricCollector.measureTime(MetricType.TIME_TO_FIRST_CHECK) {
                runActualCheck(session, this, sdk, channel)
            }
            var metricRequest = channel.receive()
            // Appends whatever the session's collector yields after the timed block, so the
            // request carries these on top of its own metrics.
            metricRequest = metricRequest.copy(metrics = metricRequest.metrics + session.metricCollector.retrieve())
            // The send runs in apiInteractionScope, so returning the check result does not wait
            // for it.
            sdk.apiInteractionScope.launch {
                sendMetricRequest(sdk, session, metricRequest)
            }
        }

        session.lastResult(false)
    }

    override fun check(force: Boolean): CheckResult =
        sdk.wrapExceptionIfNeeded {
            val session = sdk.sessionManager.createOrGetForStarting(sessionObject.liteKey, false).first
            val config = sdk.doApiCall {
                sdk.clientConfigService.getClientConfig(
                    session.clientKey,
                    session.environmentType.routingServiceURL,
                    session.environmentType,
                    session.metricCollector
                )
            }
            // The config is stored on the session before actualCheck runs, so that check works
            // with this config.
            session.clientConfig = config

            val isCrossCheck: Boolean = config.getBooleanFeature("border-cross-check") ?: false

            val freshResult = actualCheck(force)       // First check of the originally determined area
            val jurisdictionArea = session.jurisdictionArea()

            // The first result is kept when cross-check is off, when it is ALLOWED, or when the
            // session has no area to compare against.
            if (!isCrossCheck || freshResult.status == CheckResponseStatus.ALLOWED || jurisdictionArea == null)
                return@wrapExceptionIfNeeded freshResult

            if (!sessionObject.getHasAreaRelatedDeny(freshResult)) {
                val logger = CommonSdk.logger
                if (logger.config.minSeverity <= Severity.Debug) {
                    logger.processLog(Severity.Debug, logger.tag, null, "Non area related deny")
                }
                return@wrapExceptionIfNeeded freshResult
            }

            // With silent = true, a missing preferable area returns the first result below.
            val suitableJurisdictionArea =
                sdk.suitableJurisdictionArea(session.originalKey, session.clientBrand, silent = true)
            val preferableArea = suitableJurisdictionArea?.preferableArea

            if (preferableArea == null) {
                val logger = CommonSdk.logger
                if (logger.config.minSeverity <= Severity.Debug) {
                    logger.processLog(Severity.Debug, logger.tag, null, "No area resolved")
                }
                return@wrapExceptionIfNeeded freshResult
            }

            if (preferableArea.id == jurisdictionArea.id) {
                val logger = CommonSdk.logger
                if (logger.config.minSeverity <= Severity.Debug) {
                    logger.processLog(Severity.Debug, logger.tag, null, "No area change")
                }
                return@wrapExceptionIfNeeded freshResult
            } else {
                val logger = CommonSdk.logger
                if (logger.config.minSeverity <= Severity.Debug) {
                    logger.processLog(Severity.Debug, logger.tag, null, "Attempt to recheck in area ${preferableArea.id}")
                }

                // The session's area is set to the preferable one before the second check.
                session.jurisdictionArea(
                    JurisdictionArea(
                        id = preferableArea.id,
                        name = preferableArea.name
                    )
                )

                // Example: a deny in area A with preferable area B builds a copy of the key with
                // area B. That session receives the current session's configurable fields, and
                // liteKey is switched so the next actualCheck uses it.
                val newKey = (key.copy(
                    jurisdictionArea = preferableArea,
                ))

                sdk.sessionManager.createOrGet(newKey).copyConfigurableFields(sessionObject.getSessionState())
                sessionObject.liteKey = newKey
                val checkResult = actualCheck(force)
                return@wrapExceptionIfNeeded checkResult
            }
        }
}
