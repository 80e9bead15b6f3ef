package tech.solnovia.sdk

import co.touchlab.kermit.Severity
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
import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import logging.LoggerHolder
import tech.solnovia.dto.ApiResponse
import tech.solnovia.dto.BatchedItems
import tech.solnovia.dto.PcAppItem

class XpointApiImpl(
    private val requestFormatter: Json,
    private val currentTimeMillis: () -> Long
) : XpointApi {

    private val clients: HashMap<EndpointType, HttpClient> = hashMapOf()

    companion object : LoggerHolder() {
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = "^(http://|https://)(dev-|qa-)".toRegex()
    }

    enum class EndpointType(val millisecond: Long) {
        SHORT(5 * 1000), PING(5 * 1000), LONG(15 * 1000)
    }

    // Posts the batch, retrying up to options.maxAttempts times; a ClientRequestException is not retried.
    @OptIn(InternalAPI::class)
    override suspend fun pcapp(
        session: Session,
        items: BatchedItems<PcAppItem>
    ): ApiResponse {
        val path = "${session.dataEndpointPrefix}/pcapp"
        val options = session.toOptions(type = EndpointType.LONG)
        val apiHost = session.apiHost
        val jaId = session.jurisdictionArea()?.id
        // Throws IllegalStateException for hosts without an http or https scheme.
        check(apiHost.startsWith("http://") || apiHost.startsWith("https://"))
        val start = currentTimeMillis()
        val isDebugServer = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(apiHost)

        var lastException: Throwable? = null

        for (i in 0 until options.maxAttempts) {
            // The URL is rebuilt on every attempt because DomainService.switch() below may change
            // the host that replaceHost returns.
            val url = DomainService.replaceHost(apiHost) + path
            try {
                if (isDebugServer) {
                    val log = logger
                    if (log.config.minSeverity <= Severity.Debug) {
                        log.processLog(Severity.Debug, log.tag, null, "[$url][>>] ${Json.encodeToJsonElement(items)}")
                    }
                }
                val element = requestFormatter.encodeToJsonElement(items)
                val httpResponse = getClient(options.endpointType).post(url) {
                    contentType(ContentType.Application.Json)
                    userAgent(options.userAgent)
                    header("x-api-key", options.apiKeyHeader)
                    header("x-ja-id", jaId)
                    body = element
                }
                val responseWithHeaders = Pair(httpResponse.body<ApiResponse>(), httpResponse.headers)
                // Timing starts before the first attempt, so it includes earlier failed attempts
                // and their 2 s pauses.
                val elapsed = currentTimeMillis() - start
                if (isDebugServer) {
                    val log = logger
                    if (log.config.minSeverity <= Severity.Debug) {
                        log.processLog(
                            Severity.Debug,
                            log.tag,
                            null,
                            "[$url][<<][${elapsed}ms] ${Json.encodeToJsonElement(responseWithHeaders.first)}"
                        )
                    }
                }
                return responseWithHeaders.first
            } catch (err: ClientRequestException) {
                throw err
            } catch (err: Exception) {
                lastException = err
                // This failure is turned into ServerTrustException, which ends the retries.
                if (err.isNSURLCancellationException()) {
                    throw ServerTrustException()
                }
                if (err.isHostRelatedException()) {
                    DomainService.switch()
                }
                logger.w("Client removed after exception: $err")
                // The client for this endpoint type is closed and dropped from the map, so a
                // client that failed is not reused on the next attempt.
                clients.remove(options.endpointType)?.close()
                // A CancellationException is neither logged nor followed by a delay, so the next
                // attempt starts at once.
                if (err !is CancellationException) {
                    if (err !is NullPointerException) {
                        val log = logger
                        if (log.config.minSeverity <= Severity.Warn) {
                            val msg = if (isDebugServer) {
                                "[$url][!!][${err.message}] ${Json.encodeToString(items)}"
                            } else {
                                "communication error"
                            }
                            log.processLog(Severity.Warn, log.tag, err, msg)
                        }
                    }
                    // There is no pause after the last attempt. A failing delay is logged and
                    // swallowed, and the loop goes on.
                    if (i != options.maxAttempts - 1) {
                        try {
                            delay(2.seconds)
                        } catch (delayErr: Exception) {
                            val log = logger
                            if (log.config.minSeverity <= Severity.Warn) {
                                val msg = if (isDebugServer) {
                                    "[$url][!!][${delayErr.message}]"
                                } else {
                                    "communication error"
                                }
                                log.processLog(Severity.Warn, log.tag, delayErr, msg)
                            }
                        }
                    }
                }
            }
        }
        // lastException is set by every failed attempt, so it is non-null whenever the loop ran.
        // If maxAttempts is zero or less, requireNotNull throws IllegalArgumentException instead.
        throw requireNotNull(lastException)
    }
}
