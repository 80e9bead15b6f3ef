package tech.solnovia.sdk

import co.touchlab.kermit.Logger
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.LoggerHolder
import tech.solnovia.AtomicReference
import tech.solnovia.CasMap
import tech.solnovia.Storage
import tech.solnovia.dto.MetricRequest
import tech.solnovia.getOrPutExpiring
import unnamed.VersionHolder

/**
 * The SDK's core: its services, sessions, action loop and the public API on top of them.
 */
abstract class CommonSdk internal constructor(internal val services: CommonSdkServices) : XpointSdkApi {
    internal val xpointApi: XpointApi get() = services.xpointApi
    internal val environment: Environment get() = services.environment
    private val currentTimeMillis = services.currentTimeMillis

    internal val listener = FlowBasedStateListener()
    internal val state = State(listener)

    internal val apiInteractionContext = Dispatchers.IO
    internal val apiInteractionScope = CoroutineScope(apiInteractionContext + SupervisorJob())
    internal val connectivityStatusFlow = MutableSharedFlow<Boolean>(replay = 1)

    internal val clientReference = AtomicReference<String?>(null)
    internal val userIdReference = AtomicReference<String?>(null)
    internal val customDataReference = AtomicReference<String?>(null)
    internal val clientBrandReference = AtomicReference<String?>(null)
    internal val environmentTypeReverence = AtomicReference(EnvironmentType.PROD)
    private val implicitSessionRef = AtomicReference<SessionKey?>(null)

    private val serverTimeEstimator = ServerTimeEstimator()
    private val pinger = Pinger(state, xpointApi, environment, serverTimeEstimator, currentTimeMillis, apiInteractionContext)
    internal val clientConfigService = ClientConfigServiceImpl(state, xpointApi, apiInteractionContext, pinger, currentTimeMillis)
    private val metricChannel = Channel<MetricRequest>(Channel.UNLIMITED)
    internal val sender = Sender(environment, xpointApi, currentTimeMillis)
    internal val actionScheduler = ActionScheduler(
        environment,
        sender,
        Checker(xpointApi, environment, metricChannel, currentTimeMillis, services.delayWrapper, apiInteractionContext),
        pinger,
        CommonSdkActionScheduler1(this)::invoke,
        CommonSdkActionScheduler2(this)::invoke,
        currentTimeMillis,
    )
    internal val actionExecutor: ActionExecutor = ActionExecutorImpl(currentTimeMillis)
    internal val clientSideDenySender = ClientSideDenySender(xpointApi)
    internal val sessionManager = SessionManager(
        environment.platform,
        VersionHolder.version,
        environment.osVersion(),
        EnvironmentSerialNumber(environment),
        currentTimeMillis,
        clientConfigService,
        NoActiveSessionsCallback(this),
    ) { session, deniedBy, reason ->
        deniedBy.asLocalDeny(environment, session, reason)?.let { clientSideDenySender.submit(it) }
    }
    private val jurisdictionCache = CasMap.forCache<Pair<String, String?>, XpointSdkApi.JurisdictionAreas>()

    override val sdkStateFlow: StateFlow<SdkState> get() = listener.sdkStateFlow
    override val checkResultFlow: StateFlow<CheckResult> get() = listener.checkResultFlow
    override val infoFlow: StateFlow<Pair<String, String>> get() = listener.infoFlow

    /** Lets only [XpointSdkException] out: any other failure is wrapped in one. */
    internal fun <T> wrapExceptionIfNeeded(block: () -> T): T = try {
        block()
    } catch (e: XpointSdkException) {
        throw e
    } catch (e: Exception) {
        throw XpointSdkException(e.message ?: e.toString()).apply { initCause(e) }
    }

    /** Runs a server interaction on the API context and waits for it; its failure is rethrown here. */
    internal fun <T> doApiCall(apiCall: suspend CoroutineScope.() -> T): T {
        val resultRef = AtomicReference<Any?>(null)
        val exceptionRef = AtomicReference<Any?>(null)
        runBlocking(apiInteractionContext) { CommonSdkDoApiCall(resultRef, apiCall, exceptionRef)(this) }
        (exceptionRef.value as Throwable?)?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return resultRef.value as T
    }

    internal open fun checkIfInitiated() {
        environment.checkIfInitiated()
    }

    internal open fun doOnNoActiveSessions() {}

    internal fun dropImplicitSession() {
        implicitSessionRef.value?.let { sessionManager.deleteSession(sessionManager.createOrGet(it)) }
        implicitSessionRef.value = null
    }

    /** Sends the metrics of the checks made since the last call. */
    internal suspend fun sendMetrics(session: Session) {
        while (true) {
            val request = metricChannel.tryReceive().getOrNull() ?: break
            apiInteractionScope.sendMetricRequest(this, sessionManager.getBy(request.clientInfo.sessionId) ?: session, request)
        }
    }

    /** Brings the collected data up to date (all of it when [send] is set) and sends it. */
    internal suspend fun updateAndSend(session: Session, send: Boolean) {
        environment.updateCoordinateInfoIfNeeded(send, session.workPeriod(), session.metricCollector, session.clientConfig.dataCollectionTimeout)
        environment.updateDeviceInfoIfNeeded(session.workPeriod(), send, session.appSendNeeded(), session.metricCollector)
        sender.send(session)
    }

    internal fun suitableJurisdictionArea(clientKey: String, clientBrand: String?, silent: Boolean): XpointSdkApi.JurisdictionAreas? =
        try {
            wrapExceptionIfNeeded {
                runBlocking(apiInteractionContext) {
                    jurisdictionCache.getOrPutExpiring(clientKey to clientBrand, JURISDICTION_CACHE_TIME, currentTimeMillis) {
                        suitableJurisdictionAreas(this@CommonSdk, clientKey, clientBrand)
                    }
                }
            }
        } catch (e: XpointSdkException) {
            if (!silent) throw e
            logger.w("Jurisdiction area lookup failed", e)
            null
        }

    override fun suitableJurisdictionArea(clientKey: String, clientBrand: String?): XpointSdkApi.JurisdictionAreas? =
        suitableJurisdictionArea(clientKey, clientBrand, false)

    override fun availableJurisdictionAreas(clientKey: String, clientBrand: String?): List<XpointSdkApi.JurisdictionArea> =
        wrapExceptionIfNeeded { doApiCall { CommonSdkAvailableJurisdictionAreas2(clientKey, this@CommonSdk, clientBrand)() } }

    override fun availableGameTypes(clientKey: String, area: XpointSdkApi.JurisdictionArea?, clientBrand: String?): List<GameType> =
        wrapExceptionIfNeeded { doApiCall { CommonSdkAvailableGameTypes(clientKey, this@CommonSdk, area, clientBrand)() } }

    override fun isClientKeyValid(clientKey: String): Boolean = wrapExceptionIfNeeded(ClientKeyValidCheck(clientKey, this))

    override fun host(clientKey: String): String = runBlocking(apiInteractionContext) { CommonSdkHost(clientKey, this@CommonSdk)() }

    fun updateClientKey(clientKey: String) {
        val (client, environmentType) = EnvironmentType.splitRawKey(clientKey)
        clientReference.value = client
        environmentTypeReverence.value = environmentType
    }

    fun updateUserId(userId: String) {
        userIdReference.value = userId
    }

    fun updateCustomData(customData: String?) {
        customDataReference.value = customData
    }

    fun updateClientBrand(clientBrand: String) {
        clientBrandReference.value = clientBrand
    }

    /**
     * Starts the environment, watches connectivity, resends the denies stored on disk and checks
     * the client key, then reports through [onSuccess] or [onError].
     */
    fun start(onSuccess: () -> Unit, onError: (String) -> Unit) {
        environment.init()
        environment.setNetworkAvailabilityCallback { connected ->
            apiInteractionScope.launch { emitConnectivityStatus(this@CommonSdk, connected) }
        }
        clientSideDenySender.submit()
        apiInteractionScope.launch {
            val client = clientReference.value
            val environmentType = environmentTypeReverence.value
            when {
                client == null -> onSuccess()
                runCatching { clientConfigService.isClientKeyValid(client, environmentType.routingServiceURL, environmentType) }.getOrDefault(false) -> onSuccess()
                else -> onError("Client key $client is not valid")
            }
        }
    }

    override fun login(userId: String, client: String?, customData: String?) =
        wrapExceptionIfNeeded(LoginAction(userId, client, this, customData))

    override fun wageringEnd(onSuccess: () -> Unit, onException: (Exception) -> Unit) {
        try {
            sessionManager.activeSessions().forEach { it.stop() }
            onSuccess()
        } catch (e: Exception) {
            onException(e)
        }
    }

    override fun defaultSession(clientKey: String, userId: String): XpointSdkApi.Session {
        val (client, environmentType) = EnvironmentType.splitRawKey(clientKey)
        val key = SessionKey(client, userId, null, clientBrandReference.value, environmentType)
        implicitSessionRef.value = key
        return CommonSdkSessionObject(key, this)
    }

    override fun defaultSession(): XpointSdkApi.Session? {
        implicitSessionRef.value?.let { return CommonSdkSessionObject(it, this) }
        val client = clientReference.value ?: return null
        val userId = userIdReference.value ?: return null
        return defaultSession(environmentTypeReverence.value.composeRawKey(client), userId)
            .customData(customDataReference.value)
    }

    override fun addLoggingCallback(callback: (String) -> Unit) {
        Logger.addLogWriter(LoggingCallback(callback))
    }

    /**
     * Keeps the SDK's log lines in a file and uploads them whenever the log server asks for them.
     */
    override fun initializeLogSender() {
        addLoggingCallback { line -> Storage.main.write(LOG_FILE, (line + "\n").encodeToByteArray(), true) }
        apiInteractionScope.launch {
            while (true) {
                runCatching { sendLogsIfRequested() }.onFailure { logger.w("Log upload failed", it) }
                kotlinx.coroutines.delay(LOG_REQUEST_INTERVAL)
            }
        }
    }

    private suspend fun sendLogsIfRequested() {
        val client = clientReference.value ?: implicitSessionRef.value?.clientKey ?: return
        val deviceId = environment.serialNumber()
        val userId = userIdReference.value ?: implicitSessionRef.value?.userId
        if (!xpointApi.shouldSendLogs(client, deviceId, clientBrandReference.value, userId, environment.platform)) return
        val logs = Storage.main.read(LOG_FILE)
        if (xpointApi.sendLogs(logs, client, deviceId, clientBrandReference.value, userId, environment.platform)) {
            Storage.main.remove(LOG_FILE)
        }
    }

    companion object : LoggerHolder() {
        /** Deny codes that mean the device is outside the session's jurisdiction area. */
        internal val AREA_RELATED_ERROR_CODES = setOf(3001)
        internal val JURISDICTION_CACHE_TIME = 1.minutes
        private val LOG_REQUEST_INTERVAL = 5.minutes
        private const val LOG_FILE = "xpoint.log"
    }
}
