package tech.solnovia.sdk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.userAgent
import io.ktor.util.InternalAPI
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import logging.Loggable
import tech.solnovia.dto.JurisdictionAreaDictionaryRequest
import tech.solnovia.dto.JurisdictionAreaDictionaryResponse

class XpointApiImpl(
    private val currentTimeMillis: () -> Long,
    private val requestFormatter: Json,
    private val clients: HashMap<EndpointType, HttpClient>
) : XpointApi {
    companion object : Loggable() {
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = "^(http://|https://)(dev-|qa-)".toRegex()
    }

    enum class EndpointType(val millisecond: Long) {
        SHORT(5000L),
        PING(5000L),
        LONG(15000L)
    }

    @OptIn(InternalAPI::class)
    override suspend fun jurisdictionAreaDictionary(
        clientKey: String,
        request: JurisdictionAreaDictionaryRequest,
        apiHost: String,
    ): JurisdictionAreaDictionaryResponse {
        val options = defaultOptions(clientKey, EndpointType.SHORT)
        check(apiHost.startsWith("http://") || apiHost.startsWith("https://"))

        val requestStartAtMillisecond = currentTimeMillis()

        // Matched against the given apiHost, not the replaced host, so full payload logging
        // happens only for dev- or qa- hosts.
        val matchDebugServer = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(apiHost)
        var exception: Throwable? = null
        // Each attempt resolves the host again, since a failed attempt may switch domains
        repeat(options.maxAttempts) { index ->
            val url = DomainService.replaceHost(apiHost) + "/jurisdiction-area-dictionary"
            try {
                if (matchDebugServer) {
                    logger.d {
                        "[$url][>>] ${Json.encodeToJsonElement(request)}"
                    }
                }
                val body = requestFormatter.encodeToJsonElement(request)
                val reply = getClient(options.endpointType).post {
                    url(url)
                    contentType(ContentType.Application.Json)
                    userAgent(options.userAgent)
                    header("x-api-key", options.apiKeyHeader)
                    header("x-ja-id", null)
                    this.body = body
                }
                val data = reply.body<JurisdictionAreaDictionaryResponse>() to reply.status
                // Measured from before the first attempt, so it includes failed attempts and their
                // 2 s pauses.
                val requestElapsedMillisecond = currentTimeMillis() - requestStartAtMillisecond
                if (matchDebugServer) {
                    logger.d {
                        "[${url}][<<][${requestElapsedMillisecond}ms] ${
                            Json.encodeToJsonElement(
                                data.first
                            )
                        }"
                    }
                }
                return data.first
            } catch (e: ClientRequestException) {
                // Error responses are rethrown at once, with no retry, no domain switch and no
                // client removal.
                throw e
            } catch (e: Exception) {
                // This failure becomes ServerTrustException and ends all attempts.
                if (e.isNSURLCancellationException()) {
                    throw ServerTrustException()
                }
                if (e.isHostRelatedException()) {
                    DomainService.switch()
                }
                logger.w("Client removed after exception: ${e}")
                // Drops the cached client for this endpoint type and closes it before the next
                // attempt.
                clients.remove(options.endpointType)?.close()
                exception = e
                // A cancellation is neither logged nor followed by a pause, but the loop still
                // moves on to the next attempt.
                if (e !is CancellationException) {
                    if (e !is NullPointerException) {
                        logger.w(e) {
                            if (matchDebugServer) {
                                "[${url}][!!][${e.message}] ${
                                    Json.encodeToString(
                                        request
                                    )
                                }"
                            } else {
                                "communication error"
                            }
                        }
                    }
                    // No pause after the last attempt.
                    if (index != options.maxAttempts - 1) {
                        try {
                            delay(2.seconds)
                        } catch (e: Exception) {
                            logger.w(e) {
                                if (matchDebugServer) {
                                    "[${url}][!!][${e.message}]"
                                } else {
                                    "communication error"
                                }
                            }
                        }
                    }
                }
            }
        }
        // Holds the last failure. With zero attempts it is null and this throws
        // IllegalArgumentException.
        throw requireNotNull(exception)
    }
}
