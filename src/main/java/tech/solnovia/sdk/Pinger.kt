/*
 * Pings the server for a session, or for bare client key and host values, and tracks connection
 * state and server clock offset along the way. performPing marks the state as connecting, sends
 * the request inside apiInteractionContext, and times that call to feed serverTimeEstimator. It
 * then either finishes or fails the connecting state. pingRequest fills each field from the
 * session, with fallbacks when there is none. doPing wraps performPing and turns its outcome into
 * a boolean.
 */
package tech.solnovia.sdk

import co.touchlab.kermit.Severity

import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.withContext

import logging.LoggerHolder

import tech.solnovia.uuid
import tech.solnovia.dto.ClientInfo
import tech.solnovia.dto.PingRequest
import tech.solnovia.dto.PingResponse
import tech.solnovia.dto.SystemInfo

import unnamed.VersionHolder

class Pinger(
    private val state: State,
    private val xpointApi: XpointApi,
    private val environment: Environment,
    private val serverTimeEstimator: ServerTimeEstimator,
    private val currentTimeMillis: () -> Long,
    private val apiInteractionContext: CoroutineContext,
) {

    /**
     * True only for a ClientRequestException whose response status is 403; every other throwable
     * type gives false.
     */
    private val Throwable.isForbiddenException: Boolean
        get() = (this as? ClientRequestException)?.response?.status == HttpStatusCode.Forbidden

    private fun pingRequest(session: Session?): PingRequest {
        // Without a session this falls back to VersionHolder.version, and the same value is also
        // sent as sdkVersion.
        val mobileVersion = session?.mobileVersion ?: VersionHolder.version
        return PingRequest(
            clientInfo = ClientInfo(
                sessionId = session?.id ?: uuid(),
                requestId = uuid(),
                userId = session?.userId ?: "ping",
                deviceId = environment.serialNumber(),
                systemInfo = SystemInfo(
                    platform = environment.platform,
                    mobileVersion = mobileVersion,
                    jsVersion = session?.webClientVersion,
                    sdkVersion = mobileVersion,
                ),
                deviceInfo = environment.getDeviceInfo(),
                clientBrand = session?.clientBrand,
                customData = session?.customData.orEmpty(),
                jurisdictionArea = session?.jurisdictionArea(),
            )
        )
    }

    /**
     * Any failure other than cancellation, including a 403, yields true, as does a response with no
     * code; only a code that is not a force check yields false.
     */
    internal suspend fun doPing(session: Session): Boolean = runCatching {
        performPing(session, session.clientKey, apiHost = session.apiHost).code.let { it == null || it.isForceCheck() }
    }
        .recover { if (it is CancellationException) throw it; true }
        .getOrThrow()

    internal suspend fun performPing(
        session: Session?,
        clientKey: String,
        maxAttempts: Int? = null,
        apiHost: String,
    ): PingResponse {
        // Marks the state as connecting before any work; a 403 failure later calls neither
        // finishConnecting nor failConnecting.
        state.tryConnecting()
        return runCatching {
            // The timestamps bracket only the API call, so the estimator sees the round trip, e.g.
            // start 1000 and end 1240 ms.
            val startTime = currentTimeMillis()
            val pingResponse = withContext(apiInteractionContext) {
                xpointApi.pingapi(
                    request = pingRequest(session),
                    clientKey = session?.clientKey ?: clientKey,
                    maxAttempts = maxAttempts,
                    apiHost = apiHost,
                    jaId = session?.jurisdictionArea()?.id,
                )
            }
            val endTime = currentTimeMillis()
            serverTimeEstimator.estimateDifference(pingResponse.serverTime, startTime, endTime)
            // Runs only after the estimate returns; if estimateDifference throws, onFailure
            // handles it like a failed request.
            state.finishConnecting()
            pingResponse
        }
            .onFailure {
                // A 403 is rethrown without logging or a state change. Cancellation passes this
                // check, so it is logged and fails the connecting state.
                if (!it.isForbiddenException) {
                    val log = logger
                    // Skips the logging call entirely when the configured minimum severity is
                    // above Warn.
                    if (log.config.minSeverity <= Severity.Warn) {
                        log.processLog(Severity.Warn, log.tag, it, "ping error")
                    }
                    state.failConnecting()
                }
            }
            .getOrThrow()
    }

    companion object : LoggerHolder()
}
