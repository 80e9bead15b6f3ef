package tech.solnovia.sdk

import co.touchlab.kermit.Severity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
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
import logging.LoggerHolder
import tech.solnovia.dto.ApiResponse
import tech.solnovia.dto.DeviceItem
import tech.solnovia.dto.Items

internal class XpointApiImpl(
    private val currentTimeMillis: () -> Long,
    private val requestFormatter: Json,
    private val clients: HashMap<EndpointType, HttpClient>
) : XpointApi {
    companion object : LoggerHolder() {
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = "^(http://|https://)(dev-|qa-)".toRegex()
    }

    /**
     * Per-type values in ms: SHORT and PING 5000, LONG 15000.
     */
    enum class EndpointType(val millisecond: Long) {
        SHORT(5.seconds.inWholeMilliseconds),
        PING(5.seconds.inWholeMilliseconds),
        LONG(15.seconds.inWholeMilliseconds)
    }

    @OptIn(InternalAPI::class)
    override suspend fun deviceinfo(session: Session, item: Items<DeviceItem>): ApiResponse {
        val path = session.dataEndpointPrefix + "/deviceinfo"
        val options = session.toOptions(endpointType = EndpointType.LONG)
        val apiHost = session.apiHost
        val jurisdictionAreaId = session.jurisdictionArea()?.id
        check(apiHost.startsWith("http://") || apiHost.startsWith("https://"))
        // Taken once before the loop, so elapsed counts earlier attempts and waits: a 1s failure,
        // a 2s wait and a 0.5s success give 3500ms.
        val startTime = currentTimeMillis()
        // dev- / qa- サーバーのときだけ通信内容をログに出す
        val isDebugServer = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(apiHost)
        var lastException: Exception? = null
        for (i in 0 until options.maxAttempts) {
            // Rebuilt on every attempt so that a host switch made after a host-related failure
            // takes effect on the next try.
            val requestUrl = DomainService.replaceHost(apiHost) + path
            try {
                if (isDebugServer) {
                    val log = logger
                    // The severity check avoids encoding the item to JSON when debug logging is
                    // off.
                    if (log.config.minSeverity <= Severity.Debug) {
                        val tag = log.tag
                        log.processLog(
                            Severity.Debug,
                            tag,
                            null,
                            "[$requestUrl][>>] ${Json.encodeToJsonElement(item)}"
                        )
                    }
                }
                val element = requestFormatter.encodeToJsonElement(item)
                val client = getClient(options.endpointType)
                val response = HttpStatement(HttpRequestBuilder().apply {
                    url(requestUrl)
                    contentType(ContentType.Application.Json)
                    userAgent(options.userAgent)
                    header("x-api-key", options.apiKeyHeader)
                    // When jurisdictionAreaId is null, Ktor leaves this header out.
                    header("x-ja-id", jurisdictionAreaId)
                    body = element
                    method = HttpMethod.Post
                }, client).execute()
                val result = response.body<ApiResponse>() to response.headers
                val elapsed = currentTimeMillis() - startTime
                if (isDebugServer) {
                    val log = logger
                    if (log.config.minSeverity <= Severity.Debug) {
                        val tag = log.tag
                        log.processLog(
                            Severity.Debug,
                            tag,
                            null,
                            "[$requestUrl][<<][${elapsed}ms] ${Json.encodeToJsonElement(result.first)}"
                        )
                    }
                }
                return result.first
            } catch (e: ClientRequestException) {
                // ClientRequestException はリトライせずにそのまま投げる
                throw e
            } catch (e: Exception) {
                lastException = e
                // This check runs before the host switch and client removal, so this case ends the
                // loop at once with no retry.
                if (isNSURLCancellationException(e)) throw ServerTrustException()
                when {
                    isHostRelatedException(e) -> DomainService.switch()
                    else -> Unit
                }
                logger.w("Client removed after exception: $e")
                // Every non-4xx failure, cancellation included, drops and closes the cached client
                // for this endpoint type.
                clients.remove(options.endpointType)?.close()
                // On cancellation the loop skips logging and the delay but still goes on to the
                // next attempt.
                if (e !is CancellationException) {
                    // NullPointerException はログに出さないがリトライは続ける
                    if (e !is NullPointerException) {
                        val log = logger
                        if (log.config.minSeverity <= Severity.Warn) {
                            val tag = log.tag
                            val logMessage = if (isDebugServer) {
                                buildString {
                                    append("[")
                                    append(requestUrl)
                                    append("][!!][")
                                    append(e.message)
                                    append("] ")
                                    append(Json.encodeToString(item))
                                }

                            } else {
                                "communication error"
                            }
                            log.processLog(Severity.Warn, tag, e, logMessage)
                        }
                    }
                    // 連続したリトライの間に2秒ほど delay を挟む
                    if (i != options.maxAttempts - 1) {
                        try {
                            delay(2.seconds)
                        } catch (delayException: Exception) {
                            val log = logger
                            if (log.config.minSeverity <= Severity.Warn) {
                                val tag = log.tag
                                val logMessage = if (isDebugServer) {
                                    "[$requestUrl][!!][${delayException.message}]"
                                } else {
                                    "communication error"
                                }
                                log.processLog(Severity.Warn, tag, delayException, logMessage)
                            }
                        }
                    }
                }
            }
        }
        // Only null when maxAttempts is 0, in which case this throws IllegalArgumentException;
        // otherwise it rethrows the exception from the final attempt.
        throw requireNotNull(lastException)
    }
}
