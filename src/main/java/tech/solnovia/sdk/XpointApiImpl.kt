package tech.solnovia.sdk

import co.touchlab.kermit.Severity

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.json.JsonPlugin
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.j_2
import io.ktor.http.userAgent
import io.ktor.util.InternalAPI

import java.util.HashMap
import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

import logging.Log

import tech.solnovia.AtomicReference

internal class XpointApiImpl(currentTimeMillis: () -> Long, engine: HttpClientEngine) : XpointApi {

    enum class EndpointType(val millisecond: Long) {
        SHORT(5000),
        PING(5000),
        LONG(15000)
    }

    private val defaultUserAgentRef = AtomicReference("")
    /**
     * Starts one minute back so the first PING lookup already counts as stale. Built at t=100000,
     * this holds 40000, and at t=100001 the check 40000+60000 < 100001 passes.
     */
    private val pingUpdated = AtomicReference(currentTimeMillis() - 1.minutes.inWholeMilliseconds)
    private val clients = HashMap<EndpointType, HttpClient>()
    private val currentTimeMillis = currentTimeMillis
    private val engine = engine
    private val requestFormatter: Json = Json { explicitNulls = false }

    class Options(
        val apiKeyHeader: String,
        val userAgent: String,
        val maxAttempts: Int,
        val endpointType: EndpointType
    )

    private fun HttpClientConfig<*>.configureClient(timeoutValue: Long) {
        defaultRequest {
            accept(ContentType.Application.Json)
        }
        install(JsonPlugin) {
            serializer = KotlinxSerializer()
        }
        install(HttpTimeout) {
            requestTimeoutMillis = timeoutValue
        }
        /**
         * Non-2xx responses do not throw here. Their body still goes to deserialization.
         */
        expectSuccess = false
    }

    private fun defaultOptions(clientKey: String, endpointType: EndpointType, maxAttempts: Int = DEFAULT_MAX_ATTEMPTS) = Options(
        getHash(clientKey),
        defaultUserAgentRef.value,
        maxAttempts,
        endpointType
    )

    private fun getClient(endpointType: EndpointType): HttpClient {
        var client = clients[endpointType]

        // The PING client is rebuilt at most once per minute even if it is still cached. Other
        // types are rebuilt only when missing.
        var updatePingClient = endpointType == EndpointType.PING
        if (updatePingClient) {
            updatePingClient = pingUpdated.value + 1.minutes.inWholeMilliseconds < currentTimeMillis()
        }

        if (client == null || updatePingClient) {
            client?.close()
            client = HttpClient(engine) {
                configureClient(endpointType.millisecond)
            }
            clients[endpointType] = client
            if (updatePingClient) {
                pingUpdated.value = currentTimeMillis()
            }
        }

        return client
    }

    private val Session.dataEndpointPrefix: String
        get() = if (clientConfig?.getBooleanFeature("signals-api-v2") == true) "/v2" else ""

    @OptIn(InternalAPI::class)
    private suspend inline fun <reified R, reified T> send(
        point: String,
        request: R,
        options: Options,
        apiHost: String,
        jaId: String
    ): Pair<T, j_2> {
        // Fails with IllegalStateException before any attempt unless the host carries an http or
        // https scheme.
        check(apiHost.startsWith("http://") || apiHost.startsWith("https://"))
        val startTime = currentTimeMillis()
        // Only dev- or qa- hosts log payloads. Other hosts log just "communication error".
        val debug = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(apiHost)
        var lastError: Throwable? = null
        // A maxAttempts of 0 skips the loop and leaves lastError null, so the final requireNotNull
        // throws IllegalArgumentException.
        for (attempt in 0 until options.maxAttempts) {
            // Rebuilt on every attempt so that a host switch made after a failure applies to the
            // retry.
            val url = DomainService.replaceHost(apiHost) + point
            try {
                if (debug) {
                    val logger = Companion.logger
                    if (logger.config.minSeverity <= Severity.Debug) {
                        logger.processLog(
                            Severity.Debug,
                            logger.tag,
                            null,
                            "[$url][>>] ${Json.encodeToJsonElement(request)}"
                        )
                    }
                }
                // Nulls are left out of the sent body because explicitNulls is false, while the
                // debug logs use the default Json and do show them.
                val element = requestFormatter.encodeToJsonElement(request)
                val client = getClient(options.endpointType)
                val response: HttpResponse = client.post(url) {
                    contentType(ContentType.Application.Json)
                    userAgent(options.userAgent)
                    header("x-api-key", options.apiKeyHeader)
                    header("x-ja-id", jaId)
                    body = element
                }
                val call = response.call
                val data = call.body<T>()
                val result = Pair(data, response.a())
                val diffTime = currentTimeMillis() - startTime
                if (debug) {
                    val logger = Companion.logger
                    if (logger.config.minSeverity <= Severity.Debug) {
                        logger.processLog(
                            Severity.Debug,
                            logger.tag,
                            null,
                            "[$url][<<][${diffTime}ms] ${Json.encodeToJsonElement(result.first)}"
                        )
                    }
                }
                return result
            } catch (e: ClientRequestException) {
                throw e
            } catch (e: Exception) {
                lastError = e
                // Ends the retries with ServerTrustException instead of trying again.
                if (e.isNSURLCancellationException()) {
                    throw ServerTrustException()
                }
                if (e.isHostRelatedException()) {
                    DomainService.switch()
                }
                Companion.logger.log("Client removed after exception: $e")
                // Drops and closes the cached client so the next attempt builds a fresh one.
                clients.remove(options.endpointType)?.close()
                // A cancellation is neither logged nor delayed, but the loop still moves on to the
                // next attempt.
                if (e !is CancellationException) {
                    // A NullPointerException is retried without a warning log.
                    if (e !is NullPointerException) {
                        val logger = Companion.logger
                        if (logger.config.minSeverity <= Severity.Warn) {
                            logger.processLog(
                                Severity.Warn,
                                logger.tag,
                                e,
                                if (debug) "[$url][!!][${e.message}] ${Json.encodeToString(request)}" else "communication error"
                            )
                        }
                    }
                    // No wait after the last attempt. With 3 attempts there are at most two
                    // 2-second pauses.
                    if (attempt != options.maxAttempts - 1) {
                        try {
                            delay(2.seconds)
                        } catch (delayError: Exception) {
                            val logger = Companion.logger
                            if (logger.config.minSeverity <= Severity.Warn) {
                                logger.processLog(
                                    Severity.Warn,
                                    logger.tag,
                                    delayError,
                                    if (debug) "[$url][!!][${delayError.message}]" else "communication error"
                                )
                            }
                        }
                    }
                }
            }
        }
        throw requireNotNull(lastError)
    }

    companion object : Log() {
        private const val AUX_SERVICE_HOST = "https://sdk-aux.vendor.example"
        private const val DEFAULT_MAX_ATTEMPTS = 3
        private val MATCH_ROUTING_URL_REGEX = "routing[.](vendorapi[.]example|vendor[.]example)".toRegex()
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = "^(http://|https://)(dev-|qa-)".toRegex()
    }
}
