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
import kotlinx.datetime.Clock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import logging.LoggerHolder
import tech.solnovia.dto.SignLogsRequest
import tech.solnovia.dto.SignLogsResponse
import java.util.concurrent.CancellationException

class XpointApiImpl internal constructor(
    private val secret: String,
    private val apiKey: String,
    private val xpointPublicKey: String = "",
    private val encryptionService: CryptoProtocol = CryptoService(xpointPublicKey),
    private val tokenApiFactory: (String, EndpointType) -> TokenApi = TokenApi::Factory,
    private val locationApiFactory: (String, EndpointType) -> LocationApi = LocationApi::Factory,
    private val visitorApiFactory: (String, EndpointType) -> VisitorApi = VisitorApi::Factory,
    private val rciApiFactory: (String, EndpointType) -> RciApi = RciApi::Factory,
    private val publishApiProvider: () -> PublishApi = { PublishApi() },
    private val currentTimeMillis: () -> Long = { Clock.System.now().toEpochMilliseconds() },
) : XpointApi {

    companion object : LoggerHolder() {
        /**
         * A host whose scheme is followed by a "dev-" or "qa-" prefix turns on debug logging of
         * full request and response bodies. Any other host logs only "communication error".
         */
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = Regex("^(http://|https://)(dev-|qa-)")
    }

    enum class EndpointType(val millisecond: Long) {
        SHORT(5000L),
        PING(5000L),
        LONG(15000L),
    }

    private val requestFormatter = Json { ignoreUnknownKeys = true }

    // Holds one client per endpoint type. An entry is closed and removed after any failure that is
    // not a ClientRequestException, so this map never hands back the closed instance.
    private val clients = hashMapOf<EndpointType, HttpClient>()

    private fun defaultOptions(
        userAgent: String,
        endpointType: EndpointType,
        maxAttempts: Int = 1,
    ) = Options(
        userAgent,
        endpointType,
        maxAttempts
    )

    @OptIn(InternalAPI::class)
    override suspend fun signLogs(request: SignLogsRequest, apiHost: String): SignLogsResponse {
        // maxAttempts defaults to 1, so there is one attempt and the pause between attempts never
        // runs.
        val options = defaultOptions("def", EndpointType.SHORT)
        // A host without a scheme fails here, before any attempt.
        check(apiHost.startsWith("http://") || apiHost.startsWith("https://"))
        val start = currentTimeMillis()
        val shouldLog = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(apiHost)
        var lastException: Exception? = null

        for (attempt in 0 until options.maxAttempts) {
            // The URL is rebuilt on each attempt, after any DomainService.switch() from the
            // previous failure.
            val url = DomainService.replaceHost(apiHost) + "/sign-logs"
            try {
                if (shouldLog) {
                    logger.d { "[$url][>>] ${Json.encodeToJsonElement(request)}" }
                }
                val requestBody = requestFormatter.encodeToJsonElement(request)
                val httpResponse = getClient(options.endpointType).post(url) {
                    contentType(ContentType.Application.Json)
                    userAgent(options.userAgent)
                    header("x-api-key", options.apiKeyHeader)
                    header("x-ja-id", null)
                    body = requestBody
                }
                val result = Pair(httpResponse.body<SignLogsResponse>(), httpResponse.a())
                // This counts from before the first attempt, so it includes earlier failures and
                // pauses.
                val elapsed = currentTimeMillis() - start
                if (shouldLog) {
                    logger.d { "[$url][<<][${elapsed}ms] ${Json.encodeToJsonElement(result.first)}" }
                }
                return result.first
            } catch (e: ClientRequestException) {
                throw e
            } catch (e: Exception) {
                lastException = e
                // This cancellation is reported as ServerTrustException with no retry.
                if (e.isNSURLCancellationException()) {
                    throw ServerTrustException()
                }
                if (e.isHostRelatedException()) {
                    DomainService.switch()
                }
                logger.w("Client removed after exception: $e")
                clients.remove(options.endpointType)?.close()
                // Cancellations skip both the warning and the pause before the next attempt
                if (e !is CancellationException) {
                    if (e !is NullPointerException) {
                        logger.w(e) {
                            if (shouldLog) {
                                "[$url][!!][${e.message}] ${Json.encodeToString(request)}"
                            } else {
                                "communication error"
                            }
                        }
                    }
                    // There is no pause after the last attempt.
                    if (attempt != options.maxAttempts - 1) {
                        try {
                            delay(2.seconds)
                        } catch (delayException: Exception) {
                            logger.w(delayException) {
                                if (shouldLog) {
                                    "[$url][!!][${delayException.message}]"
                                } else {
                                    "communication error"
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is null only when maxAttempts is 0 or less. In that case requireNotNull throws
        // IllegalArgumentException.
        throw requireNotNull(lastException)
    }

}
