package tech.solnovia.sdk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import logging.LogWriter
import tech.solnovia.AtomicReference
import tech.solnovia.repeatUnless

class XpointApiImpl(private val engine: HttpClientEngine) : XpointApi {
    companion object : LogWriter()

    enum class EndpointType(val millisecond: Long) {
        SHORT(5_000),
        PING(5_000),
        LONG(15_000);
    }

    private val defaultUserAgentRef = AtomicReference("raw-sdk-app")     // TODO: write it in keychain

    private fun getClient(endpointType: EndpointType): HttpClient =
        HttpClient(engine = engine) {
            // Non-2xx responses do not throw, so callers must check the status themselves.
            expectSuccess = false
            defaultRequest {
                headers {
                    // Remove before append so each request carries exactly one User-Agent header.
                    remove(HttpHeaders.UserAgent)
                    // This is read from the shared reference when a request is made, so
                    // setUserAgent affects later requests.
                    append(HttpHeaders.UserAgent, defaultUserAgentRef.value)
                }
            }
            // One limit covers connect, socket and whole request. For example, LONG allows 15 s in
            // total.
            install(HttpTimeout) {
                connectTimeoutMillis = endpointType.millisecond
                socketTimeoutMillis = endpointType.millisecond
                requestTimeoutMillis = endpointType.millisecond
            }
        }

    /** Returns norm base URL for routed environment or throws exception.
     * @routingServiceUrl — routing service base URL without trailing '/'*/
    override suspend fun resolveRoutedEnvironment(
        clientKey: String,
        routingServiceUrl: String,
    ): String =
        repeatUnless({
            runCatching {
                val host = DomainService.replaceHost(routingServiceUrl)

                getLogger().w("[$host][#] routing called for $clientKey")

                val client = getClient(EndpointType.SHORT)

                client.get("$host/api/v1/clients/$clientKey").bodyAsText()
            }
        }, 3, { it.isHttpServerError() }).getOrThrow()

    override suspend fun sendLogs(
        logs: ByteArray,
        clientKey: String,
        deviceID: String,
        clientBrand: String?,
        userID: String?,
        platform: String?,
    ): Boolean {
        val envHost = DomainService.replaceHost("https://sdk-aux.solnovia.tech")
        val uri = "$envHost/v1/logs"
        // This starts as the bare URI so a failure log still names the endpoint. On success it
        // becomes the full URL with query parameters.
        var lastURL = uri

        runCatching {
            // This client has no timeouts or default User-Agent, unlike getClient.
            val client = HttpClient(engine) { expectSuccess = false }

            client.post(uri) {
                header("x-api-key", clientKey.getHash())
                parameter("mv", getVersion())
                // Ktor skips a parameter whose value is null, so absent optional fields are
                // omitted.
                parameter("cb", clientBrand)
                parameter("ck", clientKey)
                parameter("di", deviceID)
                parameter("ui", userID)

                setBody(logs)
            }.also {
                lastURL = it.request.url.toString()
                getLogger().d("[$lastURL][>>][${logs.size} bytes]")
            }
        }.onFailure {
            getLogger().d("[$lastURL][!!][${it.message}]")
        }.getOrNull()?.also {
            getLogger().d("[$lastURL][<<][${it.status.value}]")

        }?.status?.let {
            // Only 200 or 202 counts as delivered. Any other status, or an exception, returns
            // false.
            return listOf(
                HttpStatusCode.OK,
                HttpStatusCode.Accepted
            ).contains(it)
        }

        return false
    }

    override fun setUserAgent(userAgent: String) {
        defaultUserAgentRef.value = userAgent
    }

    override suspend fun shouldSendLogs(
        clientKey: String,
        deviceID: String,
        clientBrand: String?,
        userID: String?,
        platform: String?,
    ): Boolean {
        // Up to 3 attempts. Only exceptions lead to another attempt; any response returns at once.
        repeat(3) {
            // The host is resolved inside the loop so a domain switch after a failure applies to
            // the next attempt.
            val envHost = DomainService.replaceHost("https://sdk-aux.solnovia.tech")
            val uri = "$envHost/v1/log-requests"
            var lastURL = uri

            runCatching {
                val client = HttpClient(engine) { expectSuccess = false }

                client.get(uri) {
                    header("x-api-key", clientKey.getHash())
                    parameter("mv", getVersion())
                    parameter("cb", clientBrand)
                    parameter("ck", clientKey)
                    parameter("di", deviceID)
                    parameter("ui", userID)
                }.also {
                    lastURL = it.request.url.toString()
                    getLogger().d("[$lastURL][>>] Request need for log send")
                }
            }.onFailure {
                if (it.isHostRelatedException()) DomainService.switch()
                getLogger().d("[$lastURL][!!][${it.message}]")
            }.getOrNull()?.also {
                getLogger().d("[$lastURL][<<][${it.status.value}]")
            }?.status?.let {
                // Only 200 means logs are wanted. Any other status returns false without retrying.
                return (it == HttpStatusCode.OK)
            }
        }

        return false
    }

    /**
     * Получает и логирует информацию о нашем IP-адресе,
     * отправляя HTTP-запрос к API ipify. Если запрос успешен,
     * логирует полученные данные. В случае ошибки, логирует
     * информацию об исключении.
     */
    suspend fun logOutgoingIP() {
        val client = HttpClient(engine) {
            install(ContentNegotiation) {
                json(Json {
                    // Extra fields in the reply must not fail decoding of IpResponse.
                    ignoreUnknownKeys = true
                })
            }
        }

        try {
            val response = client.get("https://api64.ipify.org/?format=json") {
                contentType(ContentType.Application.Json)
            }
            println("Our IP address: ${response.body<IpResponse>()}")
        } catch (e: Exception) {
            println("Error connecting to ipify: ${e.message}")
        } finally {
            client.close()
        }
    }

    // Модель для ответа
    @Serializable
    data class IpResponse(val ip: String)
}
