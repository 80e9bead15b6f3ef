package tech.solnovia.sdk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.userAgent
import io.ktor.util.InternalAPI
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.delay
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import java.util.HashMap
import logging.LoggerHolder
import tech.solnovia.dto.ForceCheckStatusRequest
import tech.solnovia.dto.ForceCheckStatusResponse

@OptIn(ExperimentalTime::class, ExperimentalSerializationApi::class, InternalAPI::class)
internal class XpointApiImpl internal constructor(
    private val currentTimeMillis: () -> Long,
    private val requestFormatter: Json,
    private val clients: HashMap<EndpointType, HttpClient>
) : XpointApi {

    enum class EndpointType(val millisecond: Long) {
        SHORT(5000L),
        PING(5000L),
        LONG(15000L)
    }

    // Posts the request with retries; an xpoint-jwt response header, when present,
    // is copied into the returned response.
    override suspend fun forceResult(
        session: Session,
        request: ForceCheckStatusRequest,
    ): ForceCheckStatusResponse {
        val options = toOptions(session, endpointType = EndpointType.SHORT)
        val host = session.apiHost
        val justidicationId = session.jurisdictionArea()?.id
        // The host must carry an http or https scheme; otherwise this throws IllegalStateException
        // before any attempt is made.
        if (!host.startsWith("http://") && !host.startsWith("https://")) {
            error("Check failed.")
        }
        val sendTime = currentTimeMillis()
        val isDebugServer = host.contains(MATCH_DEBUG_SERVER_API_HOST_REGEX)
        var lastException: Throwable? = null
        repeat(options.maxAttempts) {
            val url = "${DomainService.replaceHost(host)}/force-result"
            val result = try {
                if (isDebugServer) {
                    logger.d { "[$url][>>] ${Json.encodeToJsonElement(request)}" }
                }
                val requestBody = requestFormatter.encodeToJsonElement(request)
                val response = getClient(options.endpointType).post(url) {
                    contentType(ContentType.Application.Json)
                    userAgent(options.userAgent)
                    header("x-api-key", options.apiKeyHeader)
                    header("x-ja-id", justidicationId)
                    body = requestBody
                }
                val pair = response.body<ForceCheckStatusResponse>() to response.headers
                // This counts from before the first attempt, so earlier failed attempts and pauses
                // are included.
                val receiveTime = currentTimeMillis() - sendTime
                if (isDebugServer) {
                    logger.d { "[$url][<<][${receiveTime}ms] ${Json.encodeToJsonElement(pair.first)}" }
                }
                pair
            } catch (e: ClientRequestException) {
                // Client errors (4xx) are rethrown at once and never retried.
                throw e
            } catch (e: Exception) {
                lastException = e
                // A cancellation of this kind ends all retries as a ServerTrustException.
                if (e.isNSURLCancellationException) {
                    throw ServerTrustException()
                }
                if (e.isHostRelatedException) {
                    DomainService.switch()
                }
                logger.h("Client removed after exception: $e")
                // The failed client is closed and dropped from the map, so a later attempt does
                // not reuse this instance.
                clients.remove(options.endpointType)?.close()
                if (e is CancellationException) {
                    // A coroutine cancellation skips both the warning and the pause, and goes on
                    // to the next attempt.
                    return@repeat
                }
                if (e !is NullPointerException) {
                    logger.w(e) {
                        if (isDebugServer) {
                            "[$url][!!][${e.message}] ${Json.encodeToString(request)}"
                        } else {
                            "communication error"
                        }
                    }
                }
                // There is no pause after the last attempt.
                if (it != options.maxAttempts - 1) {
                    // A failed pause is only logged, and the next attempt still runs.
                    try {
                        delay(2.seconds)
                    } catch (e: Exception) {
                        logger.w(e) {
                            if (isDebugServer) {
                                "[$url][!!][${e.message}]"
                            } else {
                                "communication error"
                            }
                        }
                    }
                }
                return@repeat
            }
            val value = result.first
            val jwt = result.second["xpoint-jwt"]
            // A header token replaces any jwt in the body.
            return if (jwt != null) {
                value.copy(jwt = jwt)
            } else {
                value
            }
        }
        // This is reached only when every attempt failed. With maxAttempts of 0, lastException
        // stays null, and requireNotNull throws IllegalArgumentException.
        throw requireNotNull(lastException)
    }

    companion object : LoggerHolder() {
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = "^(http://|https://)(dev-|qa-)".toRegex()
    }
}
