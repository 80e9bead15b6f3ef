/*
 * Sends JSON requests to a remote API, and plain requests to a log service and a routing service,
 * over Ktor. Most calls go through the generic send. It builds Options from a Session or a client
 * key, encodes the request and posts it on a client cached per EndpointType. It retries failures
 * with a 2-second pause, switches DomainService hosts on host errors and drops the failed client.
 * The PING client is also rebuilt once a minute. Log and routing calls build a fresh plain client
 * per call and close it afterwards. setUserAgent fills a shared User-Agent reference that feeds
 * plain clients and the options not built from a Session.
 */
package tech.solnovia.sdk

import co.touchlab.kermit.Severity

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.json.JsonPlugin
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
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

import logging.LoggerHolder

import tech.solnovia.AtomicReference
import tech.solnovia.repeatUnless
import tech.solnovia.dto.ApiResponse
import tech.solnovia.dto.AppItem
import tech.solnovia.dto.BatchedItems
import tech.solnovia.dto.CellItem
import tech.solnovia.dto.CheckStatus
import tech.solnovia.dto.ClientSideDenyRequest
import tech.solnovia.dto.CommonRequest
import tech.solnovia.dto.DeviceItem
import tech.solnovia.dto.ForceCheckInitResponse
import tech.solnovia.dto.ForceCheckStatusRequest
import tech.solnovia.dto.ForceCheckStatusResponse
import tech.solnovia.dto.GameTypesRequest
import tech.solnovia.dto.GameTypesResponse
import tech.solnovia.dto.GpsItem
import tech.solnovia.dto.Items
import tech.solnovia.dto.JurisdictionAreaDictionaryRequest
import tech.solnovia.dto.JurisdictionAreaDictionaryResponse
import tech.solnovia.dto.JurisdictionAreaRequest
import tech.solnovia.dto.JurisdictionAreaResponse
import tech.solnovia.dto.MetricRequest
import tech.solnovia.dto.PcAppItem
import tech.solnovia.dto.PingRequest
import tech.solnovia.dto.PingResponse
import tech.solnovia.dto.SignLogsRequest
import tech.solnovia.dto.SignLogsResponse
import tech.solnovia.dto.WiFiItem

/**
 * The injected clock is used for the PING client's age and for the debug timing in send. The one
 * engine is shared by every client built here, cached or plain.
 */
internal class XpointApiImpl(currentTimeMillis: () -> Long, engine: HttpClientEngine) : XpointApi {

    /**
     * Each constant carries its timeout in milliseconds and is also the key of the client cache.
     * PING has the same value as SHORT but is a separate constant, so it gets its own client,
     * which getClient renews every minute.
     */
    enum class EndpointType(val millisecond: Long) {
        SHORT(5000),
        PING(5000),
        LONG(15000)
    }

    private val defaultUserAgentRef = AtomicReference("")
    /**
     * Starts one minute in the past, so a PING client is due for renewal from the first
     * millisecond after construction.
     */
    private val pingUpdated = AtomicReference(currentTimeMillis() - 1.minutes.inWholeMilliseconds)
    /**
     * A plain HashMap with no locking: one client per endpoint type, created lazily by getClient
     * and removed by send after a failed attempt.
     */
    private val clients = HashMap<EndpointType, HttpClient>()
    private val currentTimeMillis = currentTimeMillis
    private val engine = engine
    /**
     * explicitNulls is set after RequestFormatterBlock runs, so it overrides that block for this
     * option, and null properties are left out of request bodies.
     */
    private val requestFormatter: Json = Json {
        RequestFormatterBlock(this)
        explicitNulls = false
    }

    /**
     * Per-call settings for send. apiKeyHeader is already hashed, and maxAttempts bounds the loop
     * in send.
     */
    class Options(
        val apiKeyHeader: String,
        val userAgent: String,
        val maxAttempts: Int,
        val endpointType: EndpointType
    )

    /**
     * Builds each cached client: it accepts JSON replies, decodes them with JsonPlugin, applies
     * the endpoint's timeout through TimeoutBlock and checks responses with
     * ResponseValidatorBlock.
     */
    private fun HttpClientConfig<*>.configureClient(timeoutValue: Long) {
        defaultRequest {
            accept(ContentType.Application.Json)
        }
        install(JsonPlugin, JsonPluginBlock)
        install(HttpTimeout, TimeoutBlock(timeoutValue))
        HttpResponseValidator(ResponseValidatorBlock)
        /**
         * The default validator is off: statuses of 300 and up throw through ResponseValidatorBlock.
         */
        expectSuccess = false
    }

    /**
     * Used by calls that have a client key but no Session. The User-Agent is read from the shared
     * reference at the moment the options are built, so a later setUserAgent affects only later
     * calls.
     */
    private fun defaultOptions(clientKey: String, endpointType: EndpointType, maxAttempts: Int = DEFAULT_MAX_ATTEMPTS) = Options(
        getHash(clientKey),
        defaultUserAgentRef.value,
        maxAttempts,
        endpointType
    )

    /**
     * Returns the cached client for the type, creating it when it is missing. For PING it also
     * replaces a client older than a minute. Example: pingUpdated 100000 and now 160001 give
     * 160000 < 160001, so the old client is closed and a new one is stored.
     */
    private fun getClient(endpointType: EndpointType): HttpClient {
        var client = clients[endpointType]

        var updatePingClient = endpointType == EndpointType.PING
        if (updatePingClient) {
            updatePingClient = pingUpdated.value + 1.minutes.inWholeMilliseconds < currentTimeMillis()
        }

        if (client == null || updatePingClient) {
            // Closes the stale PING client before it is overwritten, so it is not left open.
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

    /**
     * The data endpoints move under "/v2" only when the client config exists and the
     * signals-api-v2 flag is true. Otherwise the path is unchanged, e.g. "/v2/app" versus "/app".
     */
    private val Session.dataEndpointPrefix: String
        get() = if (clientConfig?.getBooleanFeature("signals-api-v2") == true) "/v2" else ""

    @OptIn(InternalAPI::class)
    private suspend inline fun <reified R, reified T> send(
        point: String,
        request: R,
        options: Options,
        apiHost: String,
        jaId: String? = null
    ): Pair<T, Headers> {
        // A host without an http or https scheme fails here with IllegalStateException, before any
        // attempt and without retry.
        check(apiHost.startsWith("http://") || apiHost.startsWith("https://"))
        val startTime = currentTimeMillis()
        // Debug logging is enabled only for hosts whose name, after the scheme, starts with dev-
        // or qa-.
        val debug = MATCH_DEBUG_SERVER_API_HOST_REGEX.containsMatchIn(apiHost)
        var lastError: Throwable? = null
        for (attempt in 0 until options.maxAttempts) {
            // Rebuilt on every attempt, so after DomainService.switch() the next attempt goes to
            // the new host.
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
                val element = requestFormatter.encodeToJsonElement(request)
                val client = getClient(options.endpointType)
                val response: HttpResponse = client.post(url) {
                    contentType(ContentType.Application.Json)
                    userAgent(options.userAgent)
                    header("x-api-key", options.apiKeyHeader)
                    // A null jaId adds no x-ja-id header, because Ktor skips a header whose value
                    // is null.
                    header("x-ja-id", jaId)
                    body = element
                }
                val call = response.call
                val data = call.body<T>()
                val result = Pair(data, response.headers)
                // Measured from before the first attempt, so the time includes earlier failed
                // attempts and their pauses.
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
                // Rethrown straight away: no retry, no host switch, and the cached client is kept.
                throw e
            } catch (e: Exception) {
                lastError = e
                if (e.isNSURLCancellationException) {
                    throw ServerTrustException()
                }
                if (e.isHostRelatedException()) {
                    DomainService.switch()
                }
                Companion.logger.i("Client removed after exception: $e")
                // Dropping the client makes the next attempt, or the next call, build a fresh one
                // through getClient.
                clients.remove(options.endpointType)?.close()
                // Cancellation skips both the warning and the pause. The loop itself still moves
                // on to the next attempt.
                if (e !is CancellationException) {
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
                    // The pause is skipped after the last attempt. With 3 attempts, numbered 0 to
                    // 2, there are at most two 2-second waits.
                    if (attempt != options.maxAttempts - 1) {
                        try {
                            delay(2.seconds)
                        } catch (delayError: Exception) {
                            // Cancellation during the pause is rethrown. Any other pause failure
                            // is only logged, and the loop goes on.
                            if (delayError is CancellationException) throw delayError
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
        // With maxAttempts of zero or less the loop never runs, lastError stays null and
        // requireNotNull throws IllegalArgumentException.
        throw requireNotNull(lastError)
    }

    /**
     * Unlike defaultOptions, the User-Agent here comes from the Session rather than from the
     * shared reference.
     */
    private fun Session.toOptions(
        maxAttempts: Int = DEFAULT_MAX_ATTEMPTS,
        endpointType: EndpointType
    ): Options = Options(
        apiKeyHeader = getHash(clientKey),
        userAgent = userAgent(),
        maxAttempts = maxAttempts,
        endpointType = endpointType
    )

    /**
     * Adds the Session's host and jurisdiction area id, which is sent as x-ja-id, and drops the
     * response headers.
     */
    private suspend inline fun <reified R, reified T> send(session: Session, point: String, request: R, options: Options): T =
        send<R, T>(point, request, options, session.apiHost, session.jurisdictionArea()?.id).first

    /**
     * Like the other data uploads below, this uses the LONG type and the optional "/v2" prefix.
     */
    override suspend fun app(session: Session, items: BatchedItems<AppItem>): ApiResponse =
        send(session, session.dataEndpointPrefix + "/app", items, session.toOptions(endpointType = EndpointType.LONG))

    override suspend fun cells(session: Session, item: BatchedItems<CellItem>): ApiResponse =
        send(session, session.dataEndpointPrefix + "/cell", item, session.toOptions(endpointType = EndpointType.LONG))

    override suspend fun wifi(session: Session, items: BatchedItems<WiFiItem>): ApiResponse =
        send(session, session.dataEndpointPrefix + "/wifi", items, session.toOptions(endpointType = EndpointType.LONG))

    override suspend fun pcapp(session: Session, items: BatchedItems<PcAppItem>): ApiResponse =
        send(session, session.dataEndpointPrefix + "/pcapp", items, session.toOptions(endpointType = EndpointType.LONG))

    override suspend fun gps(session: Session, item: Items<GpsItem>): ApiResponse =
        send(session, session.dataEndpointPrefix + "/gps", item, session.toOptions(endpointType = EndpointType.LONG))

    override suspend fun deviceinfo(session: Session, item: Items<DeviceItem>): ApiResponse =
        send(session, session.dataEndpointPrefix + "/deviceinfo", item, session.toOptions(endpointType = EndpointType.LONG))

    /**
     * The metrics path gets no "/v2" prefix and uses the SHORT type.
     */
    override suspend fun metrics(session: Session, request: MetricRequest): ApiResponse =
        send(session, "/sdk-metrics", request, session.toOptions(endpointType = EndpointType.SHORT))

    /** A non-null xpoint-jwt response header replaces the body's jwt. */
    override suspend fun checkStatus(session: Session, request: CommonRequest): CheckStatus {
        val (status, headers) = send<CommonRequest, CheckStatus>("/check-status", request, session.toOptions(endpointType = EndpointType.SHORT), session.apiHost, session.jurisdictionArea()?.id)
        return headers["xpoint-jwt"]?.let { status.copy(jwt = it) } ?: status
    }

    override suspend fun initForce(session: Session, request: CommonRequest): ForceCheckInitResponse =
        send(session, "/init-force", request, session.toOptions(endpointType = EndpointType.SHORT))

    override suspend fun forceResult(session: Session, request: ForceCheckStatusRequest): ForceCheckStatusResponse {
        // As in checkStatus, the headers are kept so that the xpoint-jwt header, when present, can
        // take the place of the jwt in the body.
        val (result, headers) = send<ForceCheckStatusRequest, ForceCheckStatusResponse>("/force-result", request, session.toOptions(endpointType = EndpointType.SHORT), session.apiHost, session.jurisdictionArea()?.id)
        return headers["xpoint-jwt"]?.let { result.copy(jwt = it) } ?: result
    }

    override suspend fun gameTypes(clientKey: String, request: GameTypesRequest, apiHost: String): GameTypesResponse =
        send<GameTypesRequest, GameTypesResponse>("/game-types", request, defaultOptions(clientKey, EndpointType.SHORT), apiHost).first

    override suspend fun jurisdictionArea(clientKey: String, request: JurisdictionAreaRequest, apiHost: String): JurisdictionAreaResponse =
        send<JurisdictionAreaRequest, JurisdictionAreaResponse>("/jurisdiction-area", request, defaultOptions(clientKey, EndpointType.SHORT), apiHost).first

    override suspend fun jurisdictionAreaDictionary(clientKey: String, request: JurisdictionAreaDictionaryRequest, apiHost: String): JurisdictionAreaDictionaryResponse =
        send<JurisdictionAreaDictionaryRequest, JurisdictionAreaDictionaryResponse>("/jurisdiction-area-dictionary", request, defaultOptions(clientKey, EndpointType.SHORT), apiHost).first

    /**
     * Gets 5 attempts instead of the default 3, so up to four 2-second pauses on the LONG client.
     */
    override suspend fun submitMissingResult(clientKey: String, request: ClientSideDenyRequest, apiHost: String): ApiResponse =
        send<ClientSideDenyRequest, ApiResponse>("/missing-requests", request, defaultOptions(clientKey, EndpointType.LONG, 5), apiHost).first

    override suspend fun signLogs(request: SignLogsRequest, apiHost: String): SignLogsResponse =
        send<SignLogsRequest, SignLogsResponse>("/sign-logs", request, Options("", defaultUserAgentRef.value, 1, EndpointType.SHORT), apiHost).first

    override suspend fun pingapi(request: PingRequest, clientKey: String, maxAttempts: Int?, apiHost: String, jaId: String?): PingResponse =
        send<PingRequest, PingResponse>("/pingapi", request, defaultOptions(clientKey, EndpointType.PING, maxAttempts ?: DEFAULT_MAX_ATTEMPTS), apiHost, jaId).first

    // Routing and log-server calls use their own plain clients: the User-Agent comes from the
    // shared reference, and each limit of the endpoint type covers connect, socket and request.
    private fun plainClient(endpointType: EndpointType, block: HttpClientConfig<*>.() -> Unit): HttpClient =
        HttpClient(engine = engine) {
            // The User-Agent is removed before it is appended, so the request carries exactly one
            // value: the shared one as it stood when this client was built.
            defaultRequest {
                headers {
                    remove(HttpHeaders.UserAgent)
                    append(HttpHeaders.UserAgent, defaultUserAgentRef.value)
                }
            }
            install(HttpTimeout) {
                connectTimeoutMillis = endpointType.millisecond
                socketTimeoutMillis = endpointType.millisecond
                requestTimeoutMillis = endpointType.millisecond
            }
            // Runs last, so the caller's block can add plugins on top of the defaults above.
            block()
        }

    /** Returns the routed environment's configuration (JSON) or throws.
     * @routingServiceUrl — routing service base URL without trailing '/'*/
    override suspend fun resolveRoutedEnvironment(clientKey: String, routingServiceUrl: String): String =
        suspend {
            // Any failure becomes a failed Result and is not thrown. repeatUnless receives the
            // block with 3 and ResolveRoutedEnvironmentCheck, and getOrThrow rethrows the failure
            // of the final Result.
            runCatching {
                // Resolved inside the block, so each run of the block uses the current
                // DomainService host.
                val host = DomainService.replaceHost(routingServiceUrl)
                logger.w("[$host][#] routing called for $clientKey")
                // use closes the one-off client even when get or bodyAsText throws.
                plainClient(EndpointType.SHORT) { HttpResponseValidator(ResponseValidatorBlock) }
                    .use { it.get("$host/api/v1/clients/$clientKey").bodyAsText() }
            }
        }.repeatUnless(3, ResolveRoutedEnvironmentCheck).getOrThrow()

    private val auxServiceHost: String
        get() = EnvironmentType.hostSetting() ?: AUX_SERVICE_HOST

    /**
     * A single attempt: any exception, or a status other than 200 or 202, yields false. Unlike
     * shouldSendLogs, a failure here does not switch domains.
     */
    override suspend fun sendLogs(logs: ByteArray, clientKey: String, deviceID: String, clientBrand: String?, userID: String?, platform: String?): Boolean {
        val uri = DomainService.replaceHost(auxServiceHost) + "/v1/logs"
        // Stays the bare uri unless the post succeeds. After success it becomes the full request
        // URL with the query parameters, for the log line.
        var lastURL = uri
        runCatching {
            plainClient(EndpointType.LONG, SendLogsConfigBlock).use { client -> client.post(uri) {
                header("x-api-key", getHash(clientKey))
                parameter("mv", getVersion())
                // Ktor skips a parameter whose value is null.
                parameter("cb", clientBrand)
                parameter("ck", clientKey)
                parameter("di", deviceID)
                parameter("ui", userID)
                setBody(logs)
            } }.also {
                lastURL = it.request.url.toString()
                logger.d("[$lastURL][>>][${logs.size} bytes]")
            }
        }.onFailure {
            logger.d("[$lastURL][!!][${it.message}]")
        }.getOrNull()?.status?.let {
            // Only 200 or 202 counts as delivered.
            return it == HttpStatusCode.OK || it == HttpStatusCode.Accepted
        }
        return false
    }

    override fun setUserAgent(userAgent: String) {
        // Changes only what is built or sent after this call. Cached clients send the User-Agent
        // from their Options on each request.
        defaultUserAgentRef.value = userAgent
    }

    override suspend fun shouldSendLogs(clientKey: String, deviceID: String, clientBrand: String?, userID: String?, platform: String?): Boolean {
        // Up to 3 attempts; only exceptions lead to another attempt.
        repeat(3) {
            // Recomputed on each pass, so an attempt after DomainService.switch() uses the new
            // host.
            val uri = DomainService.replaceHost(auxServiceHost) + "/v1/log-requests"
            runCatching {
                plainClient(EndpointType.SHORT, ShouldSendLogsConfigBlock).use { client -> client.get(uri) {
                    header("x-api-key", getHash(clientKey))
                    parameter("mv", getVersion())
                    parameter("cb", clientBrand)
                    parameter("ck", clientKey)
                    parameter("di", deviceID)
                    parameter("ui", userID)
                } }
            }.onFailure {
                // There is no pause between attempts, so three failures can follow each other at
                // once.
                if (it.isHostRelatedException()) DomainService.switch()
                logger.d("[$uri][!!][${it.message}]")
            }.getOrNull()?.status?.let {
                // Only 200 means logs are wanted.
                return it == HttpStatusCode.OK
            }
        }
        return false
    }

    companion object : LoggerHolder() {
        private const val AUX_SERVICE_HOST = "https://sdk-aux.vendor.example"
        /**
         * Used when no attempt count is given, by defaultOptions, toOptions and pingapi.
         */
        private const val DEFAULT_MAX_ATTEMPTS = 3
        internal val MATCH_ROUTING_URL_REGEX = "routing[.](vendorapi[.]example|vendor[.]example)".toRegex()
        private val MATCH_DEBUG_SERVER_API_HOST_REGEX = "^(http://|https://)(dev-|qa-)".toRegex()
    }
}
