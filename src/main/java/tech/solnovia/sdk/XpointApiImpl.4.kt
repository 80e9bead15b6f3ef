package tech.solnovia.sdk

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
import logging.Logger
import tech.solnovia.dto.ApiResponse
import tech.solnovia.dto.BatchedItems
import tech.solnovia.dto.CellItem

internal class XpointApiImpl(
    private val currentTimeMillis: () -> Long,
    private val requestFormatter: Json,
    private val clients: HashMap<EndpointType, HttpClient>,
) : XpointApi {

    internal enum class EndpointType(val millisecond: Long) {
        SHORT(5000),
        PING(5000),
        LONG(15000)
    }

    internal companion object : Logger() {
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = "^(http://|https://)(dev-|qa-)".toRegex()
    }

    @OptIn(InternalAPI::class)
    override suspend fun cells(session: Session, item: BatchedItems<CellItem>): ApiResponse {
        val path = "${session.dataEndpointPrefix}/cell"
        val options = session.toOptions(
            endpointType = EndpointType.LONG,
        )
        val apiHost = session.apiHost
        val jurisdictionId = session.jurisdictionArea()?.id
        // Fails with IllegalStateException before any request if the host lacks an http or https
        // scheme.
        check(apiHost.startsWith("http://") || apiHost.startsWith("https://"))

        val startTime = currentTimeMillis()
        val isDebuggingEnabled = apiHost.contains(MATCH_DEBUG_SERVER_API_HOST_REGEX)
        var exception: Throwable? = null

        // The URL is rebuilt on every attempt, so a host change made by DomainService.switch()
        // after a failure can reach the next try.
        repeat(options.maxAttempts) { attempt ->
            val url = "${DomainService.replaceHost(apiHost)}$path"
            try {
                if (isDebuggingEnabled) {
                    logger.d { "[$url][>>] ${Json.encodeToJsonElement(item)}" }
                }

                val content = requestFormatter.encodeToJsonElement(item)
                val client = getClient(options.endpointType)
                val httpStatement = HttpStatement(
                    HttpRequestBuilder().apply {
                        this.url(url)
                        contentType(ContentType.Application.Json)
                        userAgent(options.userAgent)
                        header("x-api-key", options.apiKeyHeader)
                        header("x-ja-id", jurisdictionId)
                        body = content
                        method = HttpMethod.Post
                    },
                    client,
                )

                val httpResponse = httpStatement.execute()
                val result = httpResponse.body<ApiResponse>() to httpResponse.headers

                // Measured from before the first attempt, so on a third attempt this includes both
                // failed tries and at least 4 s of delay.
                val timeCost = currentTimeMillis() - startTime
                if (isDebuggingEnabled) {
                    logger.d { "[$url][<<][${timeCost}ms] ${Json.encodeToJsonElement(result.first)}" }
                }
                return result.first
            } catch (e: ClientRequestException) {
                throw e
            } catch (e: Exception) {
                // Becomes a ServerTrustException and ends the retries.
                if (e.isNSURLCancellationException()) {
                    throw ServerTrustException()
                } else if (e.isHostRelatedException()) {
                    DomainService.switch()
                }

                logger.w("Client removed after exception: $e")
                // Any other failure drops and closes the client for this endpoint type before the
                // next attempt.
                clients.remove(options.endpointType)?.close()
                if (e !is CancellationException) {
                    if (e !is NullPointerException) {
                        logger.w(e) {
                            if (isDebuggingEnabled) {
                                val content = Json.encodeToString(item)
                                "[$url][!!][${e.message}] $content"
                            } else {
                                "communication error"
                            }
                        }
                    }

                    // There is no 2 s pause after the last attempt. If the pause itself fails,
                    // that is only logged.
                    if (attempt != options.maxAttempts - 1) {
                        try {
                            delay(2.seconds)
                        } catch (e: Exception) {
                            logger.w(e) {
                                if (isDebuggingEnabled) {
                                    "[$url][!!][${e.message}]"
                                } else {
                                    "communication error"
                                }
                            }
                        }
                    }
                }

                exception = e
            }
        }

        // Holds the last failure. If maxAttempts is zero, no attempt runs and requireNotNull
        // throws instead.
        throw requireNotNull(exception)
    }

}
