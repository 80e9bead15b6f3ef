package tech.solnovia.sdk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.header
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.userAgent
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import logging.LoggerProvider
import tech.solnovia.dto.ApiResponse
import tech.solnovia.dto.ClientSideDenyRequest

class XpointApiImpl(
    private val currentTimeMillis: () -> Long,
    private val requestFormatter: Json,
    private val clients: HashMap<EndpointType, HttpClient>,
) : XpointApi {

    companion object : LoggerProvider() {
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = """^(http://|https://)(dev-|qa-)""".toRegex()
    }

    enum class EndpointType(val millisecond: Long) {
        SHORT(5000),
        PING(5000),
        // For /missing-requests
        LONG(15000),
    }

    override suspend fun submitMissingResult(
        clientKey: String,
        request: ClientSideDenyRequest,
        apiHost: String
    ): ApiResponse {
        val options = defaultOptions(clientKey, EndpointType.LONG, 5)
        // A host without an http or https scheme fails with IllegalStateException before any
        // attempt.
        check(apiHost.startsWith("http://") || apiHost.startsWith("https://"))
        val startTime = currentTimeMillis()
        val isDebug = apiHost.contains(MATCH_DEBUG_SERVER_API_HOST_REGEX)
        var lastError: Throwable? = null
        // The path is rebuilt on each attempt, so a host switched after a failure is used by the
        // next attempt.
        repeat(options.maxAttempts) { idx ->
            val fullPath = "${DomainService.replaceHost(apiHost)}/missing-requests"
            try {
                run<Unit> {
                    if (isDebug) {
                        logger.d { "[$fullPath][>>] ${Json.encodeToJsonElement(request)}" }
                    }
                    val body = requestFormatter.encodeToJsonElement(request)
                    val response = getClient(options.endpointType).preparePost {
                        url(fullPath)
                        contentType(ContentType.Application.Json)
                        userAgent(options.userAgent)
                        header("x-api-key", options.apiKeyHeader)
                        header("x-ja-id", null)
                        setBody(body)
                    }.execute()
                    val apiResponse = Pair(response.body<ApiResponse>(), response.status)
                    // Measured from before the first attempt, so it includes earlier failed
                    // attempts and waits.
                    val elapsed = currentTimeMillis() - startTime
                    if (isDebug) {
                        logger.d { "[$fullPath][<<][${elapsed}ms] ${Json.encodeToJsonElement(apiResponse.first)}" }
                    }
                    return apiResponse.first
                }
            } catch (exc: Exception) {
                // ClientRequestException ends the retries at once and reaches the caller
                // unchanged.
                when(exc) {
                    is ClientRequestException -> throw exc
                    else -> {
                        if (exc.isNSURLCancellationException()) throw ServerTrustException()
                        if (exc.isHostRelatedException()) DomainService.switch()
                        logger.e("Client removed after exception: $exc")
                        // Every other failure, cancellation included, discards the cached client
                        // for this endpoint type.
                        clients.remove(options.endpointType)?.close()
                        // Cancellation skips the warning and the wait but is still recorded, so
                        // the remaining attempts continue.
                        if (exc !is CancellationException) {
                            if (exc !is NullPointerException) {
                                logger.w(exc) {
                                    if (isDebug) {
                                        "[$fullPath][!!][${exc.message}] ${Json.encodeToString(request)}"
                                    } else {
                                        "communication error"
                                    }
                                }
                            }
                            // Waits 2 s between attempts but not after the last one. Five attempts
                            // add at most 8 s of waiting.
                            if (idx != options.maxAttempts - 1) {
                                try {
                                    // If the wait itself fails, that is only logged and the next
                                    // attempt still runs.
                                    delay(2.seconds)
                                } catch (delayExc: Exception) {
                                    logger.w(delayExc) {
                                        if (isDebug) {
                                            "[$fullPath][!!][${delayExc.message}]"
                                        } else {
                                            "communication error"
                                        }
                                    }
                                }
                            }
                        }
                        exc
                    }
                }.let { lastError = it }
            }
        }
        // Holds the last attempt's failure. With maxAttempts of zero no request is sent, lastError
        // stays null, and this throws IllegalArgumentException.
        throw requireNotNull(lastError)
    }
}
