package com.cylanix.android.awgeolocation.xpoint

import com.cylanix.android.awgeolocation.api.AppDomain
import com.cylanix.android.awgeolocation.api.Country
import com.cylanix.android.awgeolocation.api.Environment
import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.android.awgeolocation.config.GeolocationConfig
import com.cylanix.android.awgeolocation.config.IConfigStore
import com.cylanix.android.awgeolocation.config.ProductArea
import com.cylanix.android.awgeolocation.events.AppInForeground
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.logging.ILogEvent
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.InfoEvent
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.utils.removeNull
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.google.gson.Gson
import java.util.UUID
import tech.solnovia.sdk.CheckResponseStatus
import tech.solnovia.sdk.CheckResult
import tech.solnovia.sdk.XpointSdk
import tech.solnovia.sdk.XpointSdkApi
import tech.solnovia.sdk.reason

internal class XpointManager(
    private val bus: StickyEventBus,
    private val configStore: IConfigStore,
    private val callbackStore: ICallbackStore,
    private val appConfig: AppConfig,
    private val logHandler: ILogHandler,
    private val xpointKeyFetcher: IXpointClientKeyFetcher
) : IXpointManager {
    /**
     * Makes sure initializeLogSender runs at most once for this manager, however many times
     * startXpoint is called.
     */
    private var logSenderInitialized = false

    init {
        // Registering in init means foreground events reach on() for the whole life of the
        // manager.
        bus.register(this)
    }

    @Subscribe
    fun on(event: AppInForeground) {
        checkXpointOnReforeground()
    }

    /**
     * Set once the XP periodic checker has been started.
     */
    internal var xpointInitialCallMade = false
    internal var shadowRequestUUID: XpointRequestUUID? = null

    /**
     * Restarts the XP periodic checker when the app comes back to the foreground,
     * if it was started before and is no longer running.
     */
    private fun checkXpointOnReforeground() {
        // Restarts only a checker that was started before and has since stopped. Nothing happens
        // if there is no session id.
        if (xpointInitialCallMade && !isXpActive()) {
            configStore.config.session?.sessionId?.let {
                startXpoint(
                    configStore.config.appDomain.regionOrNJ,
                    it,
                    getProductArea(configStore.config.appDomain)
                )
            }
        }
    }

    private fun getCountry(country: Country): String {
        return when (country) {
            Country.US -> "usa"
            Country.CA -> "canada"
        }
    }

    private fun getProductArea(appDomain: AppDomain): ProductArea {
        return when (appDomain) {
            is AppDomain.Sportsbook -> ProductArea.Sportsbook
            is AppDomain.Casino -> ProductArea.Casino
            AppDomain.DFS -> ProductArea.DFS
            AppDomain.Racing -> ProductArea.Racing
            AppDomain.SkilledGames -> ProductArea.SkilledGames
        }
    }

    /**
     * Clears the cached XP client key.
     */
    override fun clearXpKey() {
        xpointKeyFetcher.clearXpClientKey()
    }

    /**
     * Returns the XP client key for the given config.
     */
    internal fun getClientKey(config: GeolocationConfig): String {
        return xpointKeyFetcher.getXpClientKey(config)
    }

    /**
     * Jurisdiction area passed to the Xpoint API when calling XP
     */
    internal
    val xpJurisdictionArea: XpointSdkApi.JurisdictionArea
        get() {
            // For example, Prod with Country.US and region "NJ" gives id "usa,nj" and name
            // "USA,NJ". Any other environment gives "uk,nj" and "UK,NJ".
            val country = if (configStore.config.environment == Environment.Prod) {
                getCountry(configStore.config.country)
            } else {
                // Non-prod environments use "uk".
                "uk"
            }
            // A new object is built from the current config on each read, so the log line and the
            // start call each read it separately.
            return XpointSdkApi.JurisdictionArea(
                "${country},${configStore.config.appDomain.regionOrNJ.lowercase()}",
                "${country.uppercase()},${configStore.config.appDomain.regionOrNJ.uppercase()}"
            )
        }

    /**
     * XPoint SDK needs an xpoint.Session object for backing many of its xpoint capabilities.
     * This session object is created and returned by the following function based on operational user data passed to it.
     */
    @Suppress("DEPRECATION")
    internal fun getXpointSession(userId: String): XpointSdkApi.Session {
        val clientKey = getClientKey(configStore.config)
        return XpointSdk.apiInstance.defaultSession(clientKey, userId)
    }

    /**
     * Xpoint Shadow Mode
     *
     * Called by the periodic checker before each request. A new unique ID is generated for every request
     * so that the "XP Request" and "XP Result" logs of the same request can be linked together.
     */
    @Suppress("DEPRECATION")
    internal fun handleXpointRequest() {
        // Generate a new unique request ID.
        val uuid = UUID.randomUUID().toString()
        // Each request overwrites this field, so result logs carry the ID of the most recent
        // request.
        shadowRequestUUID = XpointRequestUUID(uuid)
        sendRequestLog()
    }

    /**
     * Logs the result of an XP check; only ALLOWED and DENIED results are sent to Datadog.
     */
    @Suppress("DEPRECATION")
    internal fun handleXpointResult(checkResult: CheckResult) {
        // Any other status is dropped completely and does not even reach the callback.
        when (checkResult.status) {
            CheckResponseStatus.IDLE,
            CheckResponseStatus.WAITING -> {
                // Not sent to Datadog, only reported to the callback.
                sendResponseLog(checkResult, logToDatadog = false)
            }
            CheckResponseStatus.ALLOWED -> {
                sendResponseLog(checkResult, true, InfoEvent.XPOINT_ALLOWED)
            }
            CheckResponseStatus.DENIED -> {
                sendResponseLog(checkResult, true, InfoEvent.XPOINT_DENIED)
            }
            else -> {
            }
        }
    }

    /**
     * Initialises the XPoint SDK log sender once.
     */
    @Suppress("DEPRECATION")
    internal fun initializeXpLogSender() {
        if (!logSenderInitialized) {
            XpointSdk.apiInstance.initializeLogSender()
            logSenderInitialized = true
        }
    }

    /**
     * Indicates if the Xpoint Periodic checker is still active.
     */
    override fun isXpActive(): Boolean = XpointSdk.apiInstance.defaultSession()?.periodicChecker()?.isActive ?: false

    /**
     * Initialises the Xpoint flow.
     * First the custom data is sent to the CheckSession, then the periodic checker is started
     * if it is not already running.
     */
    override fun startXpoint(region: String, sessionId: String, productArea: ProductArea) {
        initializeXpLogSender()
        val userId = configStore.config.session?.userId
        // A session cannot be built without a user id. Returning here leaves xpointInitialCallMade
        // unchanged, so a foreground event will not retry unless it was already true.
        if (userId == null) {
            callbackStore.callback?.logEvent("XP User ID is null")
            return
        }
        val xpSession = getXpointSession(userId)
        val customDataMap: Map<String, Any?> = mapOf(
            "product" to productArea.code,
            "session_id" to sessionId,
            "app_name" to appConfig.appName,
            "app_version" to appConfig.appVersion,
            "sdk_version" to "6.0.6-shadow"
        ).removeNull()

        // Custom data is set even when the checker is already running, so a new session id or
        // product still reaches the session.
        xpSession.customData(Gson().toJson(customDataMap))
        if (!isXpActive()) {
            callbackStore.callback?.logEvent("Calling XP")
            callbackStore.callback?.logEvent("XP Jurisdiction Area: id=${xpJurisdictionArea.id} name=${xpJurisdictionArea.name}")
            xpSession.jurisdictionArea(xpJurisdictionArea)
                .periodicChecker()
                .start(::handleXpointRequest, ::handleXpointResult)
            // Set only after start, so foreground restarts apply only to a checker this manager
            // has launched.
            xpointInitialCallMade = true
        } else {
            callbackStore.callback?.logEvent("XP already running")
        }
    }

    /**
     * Stops the Xpoint flow.
     */
    override fun stopXpoint() {
        val xp = XpointSdk.apiInstance.defaultSession()?.periodicChecker()
        // xpointInitialCallMade is left true, so the next AppInForeground event will start the
        // checker again.
        if (xp?.isActive == true) {
            xp.stop().also {
                callbackStore.callback?.logEvent("XP Periodic Checker Stopped")
            }
        }
    }

    internal fun sendRequestLog() {
        callbackStore.callback?.logEvent(
            "XP Request",
            mapOf(
                "shadowRequestUUID" to shadowRequestUUID.toString()
            )
        )

        logHandler.log(
            InfoEvent.XPOINT_REQUEST,
            IAttributeProvider {
                // The lambda reads the field when the attributes are requested, not when log() is
                // called.
                mapOf("shadowRequestUUID" to shadowRequestUUID)
            }
        )
    }

    internal fun sendResponseLog(checkResult: CheckResult, logToDatadog: Boolean, event: ILogEvent? = null) {
        val resultMap: Map<String, Any?> = mapOf(
            "status" to checkResult.status,
            "requestId" to checkResult.requestId,
            "userId" to checkResult.userId,
            "clientId" to checkResult.clientId,
            "nextCheckInterval" to checkResult.nextCheckInterval,
            "jurisdictionArea" to checkResult.jurisdictionArea,
            "state" to checkResult.state,
            "country" to checkResult.country,
            "jwt" to checkResult.jwt,
            "latitude" to checkResult.latitude,
            "longitude" to checkResult.longitude,
            "errors" to (checkResult.errors?.map {

                mapOf(
                    "code" to it.code,
                    "description" to it.description,
                    "shortSummary" to it.shortSummary,
                    "reason" to it.reason
                ).removeNull()
            }.orEmpty())
        ).removeNull()

        if (logToDatadog && event != null) {
            logHandler.log(
                event,
                IAttributeProvider {
                    // The jwt is kept out of the Datadog attributes but still goes to the callback
                    // below.
                    val filteredResultMap = resultMap.filterKeys { it != "jwt" }
                    mapOf(
                        "shadowRequestUUID" to shadowRequestUUID,
                        "xpoint" to filteredResultMap
                    )
                }
            )
        }
        callbackStore.callback?.logEvent(
            "XP Result",
            resultMap.mapValues {
                // The callback takes string values only, so nested maps and enums are sent as
                // their toString() form.
                it.value.toString()

            }.toMutableMap().also { it["shadowRequestUUID"] = shadowRequestUUID.toString() }
        )
    }
}
