package tech.solnovia.sdk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.userAgent
import io.ktor.util.InternalAPI
import java.util.concurrent.CancellationException
import kotlin.text.Regex
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import logging.LoggerHolder
import tech.solnovia.dto.JurisdictionAreaRequest
import tech.solnovia.dto.JurisdictionAreaResponse

class XpointApiImpl : XpointApi {

    private val currentTimeMillis: () -> Long = { System.currentTimeMillis() }

    private val requestFormatter: Json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        // Null fields are left out of the request body rather than sent as JSON null.
        explicitNulls = false
    }

    private val clients = HashMap<EndpointType, HttpClient>()

    companion object : LoggerHolder() {
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = Regex("^(http://|https://)(dev-|qa-)")
    }

    enum class EndpointType(val millisecond: Long) {
        SHORT(5_000),
        PING(5_000),
        LONG(15_000)
    }

    @OptIn(InternalAPI::class)
    override suspend fun jurisdictionArea(
        clientKey: String,
        request: JurisdictionAreaRequest,
        apiHost: String
    ): JurisdictionAreaResponse {
        val options = defaultOptions(clientKey, EndpointType.SHORT)

        check(apiHost.startsWith("http://") || apiHost.startsWith("https://"))

        // Taken once, so the logged duration covers every attempt, including the 2-second pauses
        // between them.
        val startTime = currentTimeMillis()
        // Request and response bodies are only logged against dev/qa hosts
        val isDebug = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(apiHost)
        var exception: Throwable? = null

        repeat(options.maxAttempts) { idx ->
            val fullUrl = "${DomainService.replaceHost(apiHost)}/jurisdiction-area"
            try {
                if (isDebug) logger.d { "[$fullUrl][>>] ${Json.encodeToJsonElement(request)}" }

                val requestBody = requestFormatter.encodeToJsonElement(request)

                val httpResponse = getClient(options.endpointType).request {
                    url(fullUrl)
                    contentType(ContentType.Application.Json)
                    userAgent(options.userAgent)
                    header("x-api-key", options.apiKeyHeader)
                    header("x-ja-id", null)
                    body = requestBody
                    method = HttpMethod.Post
                }
                val response = Pair(httpResponse.body<JurisdictionAreaResponse>(), httpResponse.status)

                val endTime = currentTimeMillis()
                if (isDebug) logger.d { "[$fullUrl][<<][${endTime - startTime}ms] ${Json.encodeToJsonElement(response.first)}" }
                return response.first
            } catch (exc: ClientRequestException) {
                // Client-error responses are rethrown at once, without a retry and with the cached
                // client kept.
                throw exc
            } catch (exc: Exception) {
                if (isNSURLCancellationException(exc)) throw ServerTrustException()
                if (isHostRelatedException(exc)) DomainService.switch()
                logger.i("Client removed after exception: $exc")
                // The failed client is closed and dropped from the cache, so it is not reused.
                clients.remove(options.endpointType)?.close()
                // Cancellation skips the warning and the pause but is still recorded as the last
                // failure.
                if (exc !is CancellationException) {
                    if (exc !is NullPointerException) {
                        logger.w(exc) {
                            if (isDebug) "[$fullUrl][!!][${exc.message}] ${Json.encodeToString(request)}"
                            else "communication error"
                        }
                    }
                    // No pause after the final attempt.
                    if (idx != options.maxAttempts - 1) {
                        try {
                            delay(2.seconds)
                        } catch (delayExc: Exception) {
                            logger.w(delayExc) {
                                if (isDebug) "[$fullUrl][!!][${delayExc.message}]"
                                else "communication error"
                            }
                        }
                    }
                }
                exception = exc
            }
        }

        // Holds the last attempt's failure. If maxAttempts is 0, requireNotNull throws
        // IllegalArgumentException instead.
        throw requireNotNull(exception)
    }

}
