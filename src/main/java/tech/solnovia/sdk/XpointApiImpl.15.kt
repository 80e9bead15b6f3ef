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
import kotlin.text.Regex
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import logging.Logger
import tech.solnovia.dto.PingRequest
import tech.solnovia.dto.PingResponse
import java.util.concurrent.CancellationException

class XpointApiImpl(
    private val currentTimeMillis: () -> Long,
    private val requestFormatter: Json,
    private val clients: HashMap<EndpointType, HttpClient> = HashMap(),
) : XpointApi {

    companion object : Logger() {
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = Regex("^(http://|https://)(dev-|qa-)")
    }

    enum class EndpointType(val millisecond: Long) {
        SHORT(5_000L),
        PING(5_000L),
        LONG(15_000L)
    }

    @OptIn(InternalAPI::class)
    override suspend fun pingapi(
        request: PingRequest,
        clientKey: String,
        maxAttempts: Int?,
        apiHost: String,
        jaId: String?
    ): PingResponse {
        val options = defaultOptions(
            clientKey,
            EndpointType.PING,
            maxAttempts ?: 3,
        )
        check(apiHost.startsWith("http://") || apiHost.startsWith("https://"))
        val requestStartTimestamp = currentTimeMillis()
        var lastError: Throwable? = null
        // Full request and response bodies are logged only for dev- or qa- hosts.
        val debugServer = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(apiHost)

        // 複数回リクエストを投げる
        for (i in 0 until options.maxAttempts) {
            // The URL is rebuilt on every attempt, so a DomainService.switch() after a failure can
            // change the next attempt's host.
            val url = "${DomainService.replaceHost(apiHost)}/pingapi"
            try {
                if (debugServer) {
                    logger.debug {
                        "[$url][>>] ${Json.encodeToJsonElement(request)}"
                    }
                }
                val content = requestFormatter.encodeToJsonElement(request)
                val client = getClient(options.endpointType)
                val response = client.post(url) {
                    contentType(ContentType.Application.Json)
                    userAgent(options.userAgent)
                    header("x-api-key", options.apiKeyHeader)
                    header("x-ja-id", jaId)
                    body = content
                }.body<PingResponse>()
                // Measured from before the first attempt, so it includes failed attempts and the
                // 2-second waits.
                val duration = currentTimeMillis() - requestStartTimestamp
                if (debugServer) {
                    logger.debug {
                        "[$url][<<][${duration}ms] ${Json.encodeToJsonElement(response)}"
                    }
                }
                return response
            } catch (e: Exception) {
                // Client errors are rethrown at once, with no retry and the cached client kept.
                if (e is ClientRequestException) {
                    throw e
                }
                // This cancellation becomes ServerTrustException and ends retrying.
                if (e.isNSURLCancellationException()) {
                    throw ServerTrustException()
                }
                if (e.isHostRelatedException()) {
                    DomainService.switch()
                }
                logger.info("Client removed after exception: $e")
                // The cached client for this endpoint type is closed and dropped, so the next
                // attempt does not reuse it.
                clients.remove(options.endpointType)?.close()
                lastError = e
                // キャンセルされた場合は、ログも待機もせずに次の試行へ進む
                if (e !is CancellationException) {
                    if (e !is NullPointerException) {
                        logger.warn(e) {
                            if (debugServer) "[$url][!!][${e.message}] ${Json.encodeToString(request)}" else "communication error"
                        }
                    }
                    // There is no wait after the last attempt; three attempts wait at most 4
                    // seconds in all.
                    if (i != options.maxAttempts - 1) {
                        try {
                            delay(2.seconds)
                        } catch (delayError: Exception) {
                            logger.warn(delayError) {
                                if (debugServer) "[$url][!!][${delayError.message}]" else "communication error"
                            }
                        }
                    }
                }
            }
        }
        // With maxAttempts of zero or less the loop never runs, lastError stays null and this
        // throws IllegalArgumentException instead.
        throw requireNotNull(lastError)
    }

}
