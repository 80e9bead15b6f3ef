package tech.solnovia.sdk

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.header
import io.ktor.client.request.preparePost
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.userAgent
import io.ktor.util.InternalAPI
import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import logging.LoggerHolder
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.text.Regex
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.solnovia.dto.ApiResponse
import tech.solnovia.dto.MetricRequest

internal class XpointApiImpl(
    private val currentTimeMillis: () -> Long,
    private val requestFormatter: Json,
    private val clients: HashMap<EndpointType, io.ktor.client.HttpClient>,
) : XpointApi {

    enum class EndpointType(
        val millisecond: Long,
    ) {
        SHORT(5_000),
        PING(5_000),
        LONG(15_000),
    }

    companion object : LoggerHolder() {
        // SDK Service HOST Debug Mode check
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = Regex("^(http://|https://)(dev-|qa-)")
    }

    @OptIn(InternalAPI::class)
    override suspend fun metrics(
        session: Session,
        request: MetricRequest
    ): ApiResponse {
        val options = session.toOptions(type = EndpointType.SHORT)
        val apiHost = session.apiHost
        val jurisdictionAreaId = session.jurisdictionArea()?.id

        // Hosts without an http or https scheme fail with IllegalStateException before any
        // request.
        check(
            apiHost.startsWith("http://") ||
                apiHost.startsWith("https://")
        )

        val begin = currentTimeMillis()
        val isDebugMode = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(apiHost)

        val path = "/sdk-metrics"
        var last: Throwable? = null
        // The URL is rebuilt on every attempt, so a host switched after a failure is used by the
        // next attempt.
        repeat(options.maxAttempts) { attempt ->

            val url = DomainService.replaceHost(apiHost) + path

            try {

                if (isDebugMode) {
                    logger.d {
                        "[$url][>>] ${Json.encodeToJsonElement(request)}"
                    }
                }

                val element = requestFormatter.encodeToJsonElement(request)
                val httpResponse = getClient(options.endpointType).preparePost(url) {
                    contentType(ContentType.Application.Json)
                    userAgent(options.userAgent)
                    header("x-api-key", options.apiKeyHeader)
                    header("x-ja-id", jurisdictionAreaId)
                    body = element
                }.execute()
                val response = httpResponse.body<ApiResponse>()
                val pair = Pair(response, httpResponse.headers)

                // Measured from before the first attempt, so it includes earlier failed attempts
                // and their waits.
                val elapsed = currentTimeMillis() - begin
                if (isDebugMode) {
                    logger.d {
                        "[$url][<<][${elapsed}ms] ${Json.encodeToJsonElement(pair.first)}"
                    }
                }

                return pair.first

            } catch (it: ClientRequestException) {
                // Client request errors are rethrown at once, with no retry and no client removal.
                throw it

            } catch (it: Exception) {
                last = it

                if (it.isNSURLCancellationException()) {
                    // This case ends the loop at once instead of retrying.
                    throw ServerTrustException()
                }

                if (it.isHostRelatedException()) {
                    DomainService.switch()
                }

                logger.d("Client removed after exception: $it")
                // Drops the cached client for this endpoint type so the next attempt does not
                // reuse the one that failed.
                clients.remove(options.endpointType)?.close()

                // a cancelled request is neither logged nor delayed before the next attempt
                if (it !is CancellationException) {
                    if (it !is NullPointerException) {
                        logger.w(it) {
                            if (isDebugMode) {
                                "[$url][!!][${it.message}] ${Json.encodeToString(request)}"
                            } else {
                                "communication error"
                            }
                        }
                    }
                    // No wait follows the final attempt.
                    if (attempt != options.maxAttempts - 1) {
                        try {
                            delay(2.toDuration(DurationUnit.SECONDS))
                        } catch (e: Exception) {
                            logger.w(e) {
                                if (isDebugMode) "[$url][!!][${e.message}]" else "communication error"
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after every attempt failed, so it rethrows the latest error. With
        // maxAttempts of zero, last stays null and requireNotNull throws instead.
        throw requireNotNull(last)
    }
}
