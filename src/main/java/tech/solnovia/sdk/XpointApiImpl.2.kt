package tech.solnovia.sdk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.contentType
import io.ktor.http.userAgent
import io.ktor.util.InternalAPI

import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

import logging.LoggingCompanion

internal class XpointApiImpl(
    private val currentTimeMillis: () -> Long,
) : XpointApi {

    internal enum class EndpointType(val millisecond: Long) {
        SHORT(5000L),
        PING(5000L),
        LONG(15000L)
    }

    private val requestFormatter = Json {
        isLenient = true
        ignoreUnknownKeys = true
        encodeDefaults = true
        // Null fields are left out of the JSON, while default values are still sent.
        explicitNulls = false
    }
    private val clients = hashMapOf<EndpointType, HttpClient>()

    // Retries transport failures up to maxAttempts; client request errors are rethrown at once.
    private suspend inline fun <reified R : Any, reified T : Any> send(
        path: String,
        body: R,
        options: Options,
        baseUrl: String,
        jaId: String? = null,
    ): Pair<T, Headers> {
        // A base URL without an http or https scheme fails before any attempt.
        check(baseUrl.startsWith("http://") || baseUrl.startsWith("https://"))
        // Elapsed time counts from before the first attempt, so it includes earlier failures and
        // waits.
        val start = currentTimeMillis()
        // Request and response bodies are logged only for dev- or qa- hosts; other failures log
        // just "communication error".
        val debug = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(baseUrl)
        var lastException: Throwable? = null
        for (attempt in 0 until options.maxAttempts) {
            // The host is looked up again on each attempt, so a DomainService.switch() after a
            // host error takes effect on the next try.
            val urlHostWithPoint = DomainService.replaceHost(baseUrl)
            val urlStringWithPoint = urlHostWithPoint + path
            try {
                if (debug) {
                    logger.d { "[$urlStringWithPoint][>>] ${Json.encodeToJsonElement(body)}" }
                }
                return trySend<R, T>(urlStringWithPoint, body, options, jaId).also {
                    val end = currentTimeMillis()
                    val elapsed = end - start
                    if (debug) {
                        logger.d { "[$urlStringWithPoint][<<][${elapsed}ms] ${Json.encodeToJsonElement(it.first)}" }
                    }
                }
            } catch (httpException: ClientRequestException) {
                // Client request errors are rethrown at once, with no retry, wait or client
                // removal.
                throw httpException
            } catch (exception: Exception) {
                lastException = exception
                when {
                    lastException.isNSURLCancellationException() -> {
                        throw ServerTrustException()
                    }

                    exception.isHostRelatedException() -> {
                        DomainService.switch()
                    }

                    else -> {}
                }
                logger.w("Client removed after exception: $exception")
                // Any failure other than a client request error drops and closes this endpoint
                // type's cached client, so the next attempt gets its client from getClient again.
                clients.remove(options.endpointType)?.close()
                when (exception) {
                    is CancellationException -> {}

                    else -> {
                        if (exception !is NullPointerException) {
                            logger.w(
                                throwable = exception,
                                message = { if (debug) "[$urlStringWithPoint][!!][${exception.message}] ${Json.encodeToString(body)}" else "communication error" },
                            )
                        }
                        // There is no wait after the final attempt; with maxAttempts 3, at most
                        // two 2-second waits occur.
                        if (attempt != options.maxAttempts - 1) {
                            try {
                                delay(2.seconds)
                            } catch (delayException: Exception) {
                                logger.w(
                                    throwable = delayException,
                                    message = { if (debug) "[$urlStringWithPoint][!!][${delayException.message}]" else "communication error" },
                                )
                            }
                        }
                    }
                }
            }
        }
        // lastException is set on every failed attempt; with maxAttempts of zero, requireNotNull
        // throws instead.
        throw requireNotNull(lastException)
    }

    private fun Session.toOptions(
        maxAttempts: Int = 3,
        endpointType: EndpointType
    ): Options = Options(
        apiKeyHeader = clientKey.getHash(),
        userAgent = userAgent(),
        maxAttempts = maxAttempts,
        endpointType = endpointType
    )

    @OptIn(InternalAPI::class)
    private suspend inline fun <reified R : Any, reified T : Any> trySend(
        urlHostWithPoint: String,
        request: R,
        options: Options,
        jaId: String?,
    ): Pair<T, Headers> {
        val requestBody = requestFormatter.encodeToJsonElement(request)
        val response = getClient(options.endpointType).post {
            url(urlHostWithPoint)
            contentType(ContentType.Application.Json)
            userAgent(options.userAgent)
            header("x-api-key", options.apiKeyHeader)
            // Ktor adds no header when jaId is null.
            header("x-ja-id", jaId)
            body = requestBody
        }
        return response.body<T>() to response.headers
    }


    companion object : LoggingCompanion() {
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX =
            "^(http://|https://)(dev-|qa-)".toRegex()
    }
}
