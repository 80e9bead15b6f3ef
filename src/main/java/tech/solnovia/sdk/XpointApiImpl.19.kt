package tech.solnovia.sdk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.userAgent
import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import logging.LoggerProvider
import tech.solnovia.dto.ApiResponse
import tech.solnovia.dto.BatchedItems
import tech.solnovia.dto.WiFiItem
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds

internal class XpointApiImpl(
    private val requestFormatter: Json
) : XpointApi {

    enum class EndpointType(val millisecond: Long) {
        SHORT(5000L), PING(5000L), LONG(15000L)
    }

    private val clients = HashMap<EndpointType, HttpClient>()

    @OptIn(kotlin.time.ExperimentalTime::class)
    private val currentTimeMillis: () -> Long = {
        kotlin.time.Clock.System.now().toEpochMilliseconds()
    }
    /**
     * Wi-Fi data
     */

    override suspend fun wifi(session: Session, items: BatchedItems<WiFiItem>): ApiResponse {
        val endpoint = "${session.dataEndpointPrefix}/wifi"
        val options = this.toOptions(session = session, type = EndpointType.LONG)
        val apiHost = session.apiHost
        val jaId = session.jurisdictionArea()?.id
        check(apiHost.startsWith("http://") || apiHost.startsWith("https://"))

        val requestAt = this.currentTimeMillis()
        // Request and response bodies are logged only for dev- or qa- hosts.
        val isXPointApi = apiHost.contains(MATCH_DEBUG_SERVER_API_HOST_REGEX)
        var exception: Throwable? = null

        // Each failed attempt drops the cached client and waits before the next one
        for (index in 0 until options.maxAttempts) {
            // Rebuilt on every attempt, so a DomainService.switch() made after the previous
            // failure shows up in this URL.
            val url = DomainService.replaceHost(apiHost) + endpoint

            try {
                if (isXPointApi) {
                    logger.d { "[${url}][>>] ${Json.encodeToJsonElement(items)}" }
                }
                val jsonBody = this.requestFormatter.encodeToJsonElement<BatchedItems<WiFiItem>>(items)
                val client = this.getClient(endpointType = options.endpointType)
                val statement = HttpStatement(
                    builder = HttpRequestBuilder().apply {
                        url(url)
                        contentType(ContentType.Application.Json)
                        userAgent(options.userAgent)
                        header("x-api-key", options.apiKeyHeader)
                        header("x-ja-id", jaId)
                        setBody<JsonElement>(jsonBody)
                        method = HttpMethod.Post
                    }, client = client
                )
                val response = statement.execute()
                val result = response.body<ApiResponse>() to response.headers
                // Counted from before the first attempt, so it includes earlier failures and
                // pauses: a success on the third attempt is at least 4000 ms after two 2-second
                // waits.
                val elapsed = this.currentTimeMillis() - requestAt
                if (isXPointApi) {
                    logger.d { "[${url}][<<][${elapsed}ms] ${Json.encodeToJsonElement(result.first)}" }
                }
                return result.first
            }
            catch (e: ClientRequestException) {
                throw e
            }
            catch (error: Exception) {
                // Thrown at once, ending the loop with the cached client still in place.
                if (error.isNSURLCancellationException()) {
                    throw ServerTrustException()
                }
                if (error.isHostRelatedException()) {
                    DomainService.switch()
                }

                logger.w("Client removed after exception: $error")
                // Closing and removing it makes the next getClient call for this type not reuse
                // it.
                this.clients.remove(options.endpointType)?.close()
                // A cancellation skips both the warning and the pause but is still recorded.
                if (error !is CancellationException) {
                    if (error !is NullPointerException) {
                        logger.w(throwable = error) {
                            if (isXPointApi) "[${url}][!!][${error.message}] ${Json.encodeToString(items)}" else "communication error"
                        }
                    }
                    // No pause after the last attempt.
                    if (index != options.maxAttempts - 1) {
                        try {
                            delay(duration = 2.seconds)
                        } catch (delayError: Exception) {
                            logger.w(throwable = delayError) {
                                if (isXPointApi) "[${url}][!!][${delayError.message}]" else "communication error"
                            }
                        }
                    }
                }
                exception = error
            }
        }
        // Rethrows the last failure; with maxAttempts of 0 the loop never runs and this throws
        // IllegalArgumentException instead.
        throw requireNotNull(exception)
    }
    companion object : LoggerProvider() {
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX =
            "^(http://|https://)(dev-|qa-)".toRegex()
    }
}
