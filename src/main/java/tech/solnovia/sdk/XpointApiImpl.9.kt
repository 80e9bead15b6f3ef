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
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import logging.LoggerOwner
import tech.solnovia.dto.ApiResponse
import tech.solnovia.dto.GpsItem
import tech.solnovia.dto.Items

@Suppress("TooManyFunctions", "InjectDispatcher")
public class XpointApiImpl public constructor(
    private val currentTimeMillis: () -> Long,
) : XpointApi {

    /**
     * Endpoint types, each with its millisecond value.
     */
    @Suppress("MagicNumber")
    enum class EndpointType(val millisecond: Long) {
        SHORT(5000L),
        PING(5000L),
        LONG(15000L),
    }

    private val requestFormatter: Json = Json {
        // Properties equal to their defaults are left out of the request body.
        encodeDefaults = false
        ignoreUnknownKeys = true
        prettyPrint = false
        isLenient = true
    }

    private val clients: HashMap<EndpointType, HttpClient> = hashMapOf()

    @OptIn(InternalAPI::class)
    override suspend fun gps(
        session: Session,
        item: Items<GpsItem>,
    ): ApiResponse {
        val endpoint = "${session.dataEndpointPrefix}/gps"
        val options = session.toOptions(
            type = EndpointType.LONG,
        )
        val apiHost = session.apiHost
        val jaId = session.jurisdictionArea()?.id
        check(apiHost.startsWith("http://") || apiHost.startsWith("https://"))

        var exception: Throwable? = null
        val startMillisecond = currentTimeMillis()
        // Only dev- or qa- hosts log full bodies. Other hosts log "communication error" instead.
        val debug = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(apiHost)
        repeat(options.maxAttempts) { count ->
            val finalUrl = "${DomainService.replaceHost(apiHost)}$endpoint"
            try {

                if (debug) {
                    val log = logger
                    if (log.config.minSeverity <= Severity.Debug) {
                        log.processLog(Severity.Debug, log.tag, null, "[$finalUrl][>>] ${Json.encodeToJsonElement(item)}")
                    }
                }

                val requestBody = requestFormatter.encodeToJsonElement(item)
                val httpResponse = getClient(endpointType = options.endpointType).post(
                    finalUrl,
                ) {
                    contentType(ContentType.Application.Json)
                    userAgent(options.userAgent)
                    header("x-api-key", options.apiKeyHeader)
                    header("x-ja-id", jaId)
                    body = requestBody
                }
                val result = httpResponse.body<ApiResponse>() to httpResponse.status

                // Measured from before the first attempt, so it includes failed attempts and
                // pauses.
                val costMilliseconds = currentTimeMillis() - startMillisecond
                if (debug) {
                    val log = logger
                    if (log.config.minSeverity <= Severity.Debug) {
                        log.processLog(Severity.Debug, log.tag, null, "[$finalUrl][<<][${costMilliseconds}ms] ${Json.encodeToJsonElement(result.first)}")
                    }
                }

                return result.first
            } catch (apiException: ClientRequestException) {
                // Client errors are rethrown at once, with no retry and without dropping the
                // cached client.
                throw apiException
            } catch (exp: Exception) {
                exception = exp
                if (exp.isNSURLCancellationException()) {
                    throw ServerTrustException()
                }
                if (exp.isHostRelatedException()) {
                    DomainService.switch()
                }
                logger.log("Client removed after exception: $exp")
                // Drops and closes the client for this endpoint type, so the next getClient call
                // for that type finds no cached entry.
                clients.remove(options.endpointType)?.close()

                // A cancellation skips both the warning and the pause, and the loop goes on to the
                // next attempt.
                if (exp !is CancellationException) {
                    if (exp !is NullPointerException) {
                        val log = logger
                        if (log.config.minSeverity <= Severity.Warn) {
                            val msg = if (debug) {
                                "[$finalUrl][!!][${exp.message}] ${Json.encodeToString(item)}"
                            } else {
                                "communication error"
                            }
                            log.processLog(Severity.Warn, log.tag, exp, msg)
                        }
                    }
                    // There is no pause after the last attempt. With maxAttempts 3, the call
                    // pauses only after attempts 0 and 1.
                    if (count != options.maxAttempts - 1) {
                        try {
                            delay(2.seconds)
                        } catch (delayException: Exception) {
                            val log = logger
                            if (log.config.minSeverity <= Severity.Warn) {
                                val msg = if (debug) {
                                    "[$finalUrl][!!][${delayException.message}]"
                                } else {
                                    "communication error"
                                }
                                log.processLog(Severity.Warn, log.tag, delayException, msg)
                            }
                        }
                    }
                }
            }
        }
        // Reached only after every attempt failed without returning, so exception holds the last
        // error. If maxAttempts is 0, no attempt runs and requireNotNull throws instead.
        throw requireNotNull(exception)
    }

    public companion object : LoggerOwner() {
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = Regex("^(http://|https://)(dev-|qa-)")
    }
}
