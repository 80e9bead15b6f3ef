package tech.solnovia.sdk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.userAgent
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import logging.Loggable
import tech.solnovia.dto.CheckStatus
import tech.solnovia.dto.CommonRequest
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds

class XpointApiImpl(
    private val currentTimeMillis: () -> Long,
    private val requestFormatter: Json,
) : XpointApi {

    private val clients = HashMap<EndpointType, HttpClient>()

    companion object : Loggable() {
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = "^(http://|https://)(dev-|qa-)".toRegex()
    }

    enum class EndpointType(val millisecond:Long){
        SHORT(5000),
        PING(5000),
        LONG(15000),
    }

    override suspend fun checkStatus(
        session: Session,
        request: CommonRequest,
    ): CheckStatus {
        val options = toOptions(session, 0, EndpointType.SHORT)
        val apiHost = session.apiHost
        val jurisdictionalAreaId = session.jurisdictionArea()?.id
        // Runs before the loop, so a host without a scheme fails with IllegalStateException and
        // makes no request.
        check(apiHost.startsWith("http://") || apiHost.startsWith("https://")) {
            "Check failed."
        }
        val timeSentInMillis = currentTimeMillis()
        val matchDebugServer = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(apiHost)
        var error: Throwable? = null
        val apiPath = "/check-status"
        repeat(options.maxAttempts) {
            // The host is resolved on every attempt because a host-related failure may switch the
            // domain before the next try.
            val sdkHost = DomainService.replaceHost(apiHost)
            val url = sdkHost + apiPath
            try {
                if (matchDebugServer) {
                    logger.d {
                        val content =
                            Json.encodeToString(CommonRequest.serializer(), request)
                        "[$url][>>] $content"
                    }
                }
                val requestBody =
                    requestFormatter.encodeToJsonElement(CommonRequest.serializer(), request)
                val client: HttpClient =
                    getClient(options.endpointType)
                val httpResponse: HttpResponse = client.post(url) {
                    contentType(ContentType.Application.Json)
                    userAgent(options.userAgent)
                    header("x-api-key", options.apiKeyHeader)
                    header("x-ja-id", jurisdictionalAreaId)
                    setBody(requestBody)
                }
                val checkStatusResponse = httpResponse.body<CheckStatus>()
                // This counts from before the first attempt, so it includes earlier failures and
                // waits; a success on the third try is at least 4000ms.
                val timeReceivedInMillis = currentTimeMillis() - timeSentInMillis
                if (matchDebugServer) {
                    logger.d {
                        val content =
                            Json.encodeToString(
                                CheckStatus.serializer(),
                                checkStatusResponse
                            )
                        val millis = "${timeReceivedInMillis}ms"
                        "[$url][<<][$millis] $content"
                    }
                }
                val xpointJwt = httpResponse.headers["xpoint-jwt"]
                // A non-null xpoint-jwt header replaces the body's xpointJwt.
                return if (xpointJwt != null) checkStatusResponse.copy(xpointJwt = xpointJwt) else checkStatusResponse
            } catch (e: ClientRequestException) {
                // A 4xx client error is rethrown at once, with no retry, no host switch and the
                // cached client kept.
                return throw e
            } catch (e: Exception) {
                error = e
                if (isNSURLCancellationException(e)) {
                    throw ServerTrustException()
                }
                if (isHostRelatedException(e)) {
                    DomainService.switch()
                }
                logger.d("Client removed after exception: $e")
                // The failed client is closed and dropped so the next attempt gets a fresh one for
                // this endpoint type.
                clients.remove(options.endpointType)?.close()
                if (e !is CancellationException) {
                    if (e !is NullPointerException) {
                        logger.w(e) {
                            if (matchDebugServer) {
                                val content =
                                    Json.encodeToString(CommonRequest.serializer(), request)
                                "[$url][!!][${e.message}] $content"
                            } else {
                                "communication error"
                            }
                        }
                    }
                    // There is no wait after the last attempt, and none after a cancellation.
                    if (it != options.maxAttempts - 1) {
                        // A failed wait is only logged; the next attempt still runs
                        try {
                            delay(2.seconds)
                        } catch (delayError: Exception) {
                            logger.w(delayError) {
                                if (matchDebugServer) {
                                    "[$url][!!][${delayError.message}]"
                                } else {
                                    "communication error"
                                }
                            }
                        }
                    }
                }
            }
        }
        // Holds the last attempt's error; with zero attempts it is null and requireNotNull throws
        // IllegalArgumentException instead.
        throw requireNotNull(error)
    }
}
