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
import logging.Loggable
import tech.solnovia.dto.GameTypesRequest
import tech.solnovia.dto.GameTypesResponse

class XpointApiImpl : XpointApi {

    private lateinit var currentTimeMillis: () -> Long
    private lateinit var requestFormatter: Json
    private lateinit var clients: HashMap<EndpointType, HttpClient>

    companion object : Loggable() {
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = "^(http://|https://)(dev-|qa-)".toRegex()
    }

    enum class EndpointType(val millisecond: Long) {
        SHORT(5000L),
        PING(5000L),
        LONG(15000L)
    }

    @OptIn(InternalAPI::class)
    override suspend fun gameTypes(clientKey: String, request: GameTypesRequest, apiHost: String): GameTypesResponse {
        val options = defaultOptions(clientKey, EndpointType.SHORT)
        // Hosts without an http or https scheme fail here with IllegalStateException, before any
        // request is sent.
        check(apiHost.startsWith("http://") || apiHost.startsWith("https://"))

        // Taken once before the loop, so the logged elapsed time includes earlier failed attempts
        // and their waits.
        val startTimeMillis = currentTimeMillis()
        // request and response bodies are only logged for dev/qa servers
        val matchesDebugServer = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(apiHost)
        var lastException: Throwable? = null

        repeat(options.maxAttempts) { index ->
            val requestUrl = "${DomainService.replaceHost(apiHost)}/game-types"
            try {
                if (matchesDebugServer) {
                    val debugLogger = logger
                    if (debugLogger.config.minSeverity <= Severity.Debug) {
                        debugLogger.processLog(Severity.Debug, debugLogger.tag, null, "[$requestUrl][>>] ${Json.encodeToJsonElement(request)}")
                    }
                }

                val formatRequest = requestFormatter.encodeToJsonElement(request)
                val client = getClient(options.endpointType)
                val response = HttpStatement(HttpRequestBuilder().apply {
                    url(requestUrl)
                    contentType(ContentType.Application.Json)
                    userAgent(options.userAgent)
                    header("x-api-key", options.apiKeyHeader)
                    header("x-ja-id", null)
                    body = formatRequest
                    method = HttpMethod.Post
                }, client).execute()
                val data: GameTypesResponse = response.body()
                val elapsedMillis = currentTimeMillis() - startTimeMillis
                if (matchesDebugServer) {
                    val debugLogger = logger
                    if (debugLogger.config.minSeverity <= Severity.Debug) {
                        debugLogger.processLog(Severity.Debug, debugLogger.tag, null, "[$requestUrl][<<][${elapsedMillis}ms] ${Json.encodeToJsonElement(data)}")
                    }
                }
                return data
            } catch (e: ClientRequestException) {
                throw e
            } catch (e: Exception) {
                // This ends the retries before the client is removed.
                if (e.isNSURLCancellationException()) throw ServerTrustException()
                if (e.isHostRelatedException()) {
                    DomainService.switch()
                }

                logger.log("Client removed after exception: $e")
                // The failed client is taken out of the map and closed, so later attempts do not
                // reuse it from there.
                clients.remove(options.endpointType)?.close()
                lastException = e

                // a cancelled attempt moves on to the next one without warning or delay
                if (e is CancellationException) return@repeat
                // NullPointerException failures are still retried, just without a warning.
                if (e !is NullPointerException) {
                    val warnLogger = logger
                    if (warnLogger.config.minSeverity <= Severity.Warn) {
                        warnLogger.processLog(
                            Severity.Warn,
                            warnLogger.tag,
                            e,
                            if (matchesDebugServer) "[$requestUrl][!!][${e.message}] ${Json.encodeToString(request)}" else "communication error"
                        )
                    }
                }
                // The wait is skipped after the last attempt; with three attempts there are at
                // most two waits, 4 seconds in all.
                if (index != options.maxAttempts - 1) {
                    try {
                        delay(2.seconds)
                    } catch (delayError: Exception) {
                        val warnLogger = logger
                        if (warnLogger.config.minSeverity <= Severity.Warn) {
                            warnLogger.processLog(
                                Severity.Warn,
                                warnLogger.tag,
                                delayError,
                                if (matchesDebugServer) "[$requestUrl][!!][${delayError.message}]" else "communication error"
                            )
                        }
                    }
                }
            }
        }
        // Every attempt that reaches this point sets lastException, so it is non-null here; with
        // maxAttempts of zero the loop never runs and requireNotNull throws
        // IllegalArgumentException instead.
        throw requireNotNull(lastException)
    }

}
