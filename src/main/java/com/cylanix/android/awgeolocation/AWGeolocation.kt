/*
 * Serves as the single entry point of the geolocation SDK. getInstance builds one AWGeolocation,
 * fills its fields from the Dagger component and registers it with the event bus, the feature flag
 * manager and the SDK state manager. The first valid setConfig starts the SDK, and each later one
 * is compared with the stored config and turned into cache clears and state manager events.
 * locateUser checks config and session, then hands a config snapshot to the state manager, which
 * answers through handleSDKStateManagerAction. Logs from the bus, the flags and the state manager
 * are passed to the host callback whenever one is set.
 */
package com.cylanix.android.awgeolocation

import android.app.Application
import android.content.Context
import android.os.Handler

import androidx.lifecycle.Lifecycle

import com.cylanix.android.awgeolocation.api.AppDomain
import com.cylanix.android.awgeolocation.api.Environment
import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.android.awgeolocation.config.ApplicationContextNotProvidedException
import com.cylanix.android.awgeolocation.config.ConfigNotSetException
import com.cylanix.android.awgeolocation.config.GeolocationConfig
import com.cylanix.android.awgeolocation.config.IConfigStore
import com.cylanix.android.awgeolocation.config.ProductArea
import com.cylanix.android.awgeolocation.di.DaggerSdkComponent
import com.cylanix.android.awgeolocation.di.SdkModule
import com.cylanix.android.awgeolocation.events.LicenseAvailable
import com.cylanix.android.awgeolocation.events.LicenseNameAvailable
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awgeolocation.events.Logout
import com.cylanix.android.awgeolocation.events.RequestVendorParameters
import com.cylanix.android.awgeolocation.events.SdkStart
import com.cylanix.android.awgeolocation.events.StartGeolocation
import com.cylanix.android.awgeolocation.featureflagging.FeatureFlag
import com.cylanix.android.awgeolocation.featureflagging.FeatureFlagValue
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagLogHandler
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager
import com.cylanix.android.awgeolocation.geocomply.GeoComplyGeolocator
import com.cylanix.android.awgeolocation.logging.DetailedInfoEvent
import com.cylanix.android.awgeolocation.logging.DeviceID
import com.cylanix.android.awgeolocation.logging.ErrorEvent
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.IShadowTagToAttributes
import com.cylanix.android.awgeolocation.logging.LoggerConfig
import com.cylanix.android.awgeolocation.network.IDeviceConnectivityManager
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore
import com.cylanix.android.awgeolocation.statemanager.ISDKStateManager
import com.cylanix.android.awgeolocation.statemanager.ISDKStateManagerActionHandler
import com.cylanix.android.awgeolocation.statemanager.SDKStateManagerAction
import com.cylanix.android.awgeolocation.statemanager.SDKStateManagerEvent
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.store.ILicenseNameStore
import com.cylanix.android.awgeolocation.store.ILicenseStore
import com.cylanix.android.awgeolocation.store.ILocationStore
import com.cylanix.android.awgeolocation.store.IProductStore
import com.cylanix.android.awgeolocation.store.IRegionStore
import com.cylanix.android.awgeolocation.store.SessionNotSetException
import com.cylanix.android.awgeolocation.usecases.ExternalIPAddressUseCase
import com.cylanix.android.awgeolocation.usecases.GeolocationFailureUseCase
import com.cylanix.android.awgeolocation.usecases.VendorSwitchboardUseCase
import com.cylanix.android.awgeolocation.utils.AppLifecycleObserver
import com.cylanix.android.awgeolocation.utils.ellipsizeMiddle
import com.cylanix.android.awgeolocation.utils.removeNull
import com.cylanix.android.awgeolocation.xpoint.IXpointManager
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe

import javax.inject.Inject

/**
 * The private constructor leaves every lateinit field unset, so an instance is usable only after
 * injectDependencies or the internal constructor has filled them. Touching a field before that
 * throws UninitializedPropertyAccessException.
 */
class AWGeolocation private constructor() : IAWGeolocation, IFeatureFlagLogHandler, ISDKStateManagerActionHandler {
    @Inject
    internal lateinit var bus: EventBus

    @Inject
    internal lateinit var licenseNameStore: ILicenseNameStore

    @Inject
    internal lateinit var failureUseCase: GeolocationFailureUseCase

    @Inject
    internal lateinit var externalIPAddressUseCase: ExternalIPAddressUseCase

    @Inject
    internal lateinit var vendorSwitchboardUseCase: VendorSwitchboardUseCase

    @Inject
    internal lateinit var geoComplyGeolocator: GeoComplyGeolocator

    @Inject
    internal lateinit var sessionStore: IGeolocationSessionStore

    @Inject
    internal lateinit var retrofitWrapper: RetrofitWrapper

    @Inject
    internal lateinit var callbackStore: ICallbackStore

    @Inject
    internal lateinit var regionStore: IRegionStore

    @Inject
    internal lateinit var productStore: IProductStore

    @Inject
    internal lateinit var locationStore: ILocationStore

    @Inject
    internal lateinit var licenseStore: ILicenseStore

    @Inject
    internal lateinit var configStore: IConfigStore

    @Inject
    internal lateinit var deviceConnectivityManager: IDeviceConnectivityManager

    @Inject
    internal lateinit var lifecycleObserver: AppLifecycleObserver

    @Inject
    internal lateinit var processLifecycle: Lifecycle

    @Inject
    internal lateinit var mainHandler: Handler

    @Inject
    internal lateinit var appConfig: AppConfig

    @Inject
    internal lateinit var logHandler: ILogHandler

    @Inject
    internal lateinit var featureFlagManager: IFeatureFlagManager

    @Inject
    internal lateinit var deviceID: DeviceID

    @Inject
    internal lateinit var sdkStateManager: ISDKStateManager

    @Inject
    internal lateinit var shadowTagToAttributes: IShadowTagToAttributes

    @Inject
    internal lateinit var xpointManager: IXpointManager

    /**
     * Guarded by synchronized(this) in setConfig so that the one-time start work runs once per
     * instance, even when setConfig is called from several threads.
     */
    private var sdkStarted = false

    /**
     * XP keys are cleared only while the ShadowRequestsWithXp flag reads ENABLED. For any other
     * flag value this does nothing.
     */
    private fun checkFlagAndClearXpKey() {
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.ShadowRequestsWithXp) == FeatureFlagValue.ENABLED) {
            xpointManager.clearXpKey()
        }
    }

    /**
     * Like checkFlagAndClearXpKey, this is gated on the ShadowRequestsWithXp flag, so XPoint is
     * stopped only when that flag is ENABLED.
     */
    private fun checkFlagAndStopXp() {
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.ShadowRequestsWithXp) == FeatureFlagValue.ENABLED) {
            xpointManager.stopXpoint()
        }
    }

    /**
     * Compares the incoming config with the one still held by configStore, so it must run before
     * setConfig stores the new config. Called after the store, it would compare the new config
     * with itself and find no changes.
     */
    internal fun handleConfigChanges(newConfig: GeolocationConfig) {
        try {
            val oldConfig = configStore.config
            // An invalid old or new config skips every invalidation below. No caches are cleared
            // and no state manager event is sent.
            if (newConfig.isValid && oldConfig.isValid) {
                // will be used to invalidate location cache
                val isEnvironmentChanged = oldConfig.environment != newConfig.environment
                val isCountryChanged = oldConfig.country != newConfig.country
                val isRegionChanged =  hasRegionChanged(oldConfig, newConfig)
                val isEnvironmentSwitchedToOrFromProd = hasEnvironmentSwitchedToOrFromProd(oldConfig, newConfig)

                // A change of environment or country drops all cached license and location data. A
                // change of region alone does not clear these caches.
                if (isEnvironmentChanged || isCountryChanged) {
                    // forget licenses and location
                    licenseStore.forgetAllLicenseData()
                    locationStore.forgetAllLocationData()
                }

                // When the region changes together with the country, or with a switch to or from
                // Prod, checkFlagAndStopXp runs here and again in the branch further down.
                if (isRegionChanged) {
                    // Stop XPoint
                    checkFlagAndStopXp()
                }

                // Only a switch across the Prod boundary clears XP keys. Moving between two
                // non-Prod environments leaves them in place.
                if (isEnvironmentSwitchedToOrFromProd) {
                    // Clear XP keys
                    checkFlagAndClearXpKey()
                }

                // initialize Amplitude
                // Environment or Country changes should invalidate Amplitude
                if (hasCountryChangedOrEnvironmentSwitchedToOrFromProd(oldConfig, newConfig)) {
                    // Stop XPoint
                    checkFlagAndStopXp()
                    // The three state manager events are mutually exclusive and checked in
                    // priority order. For example, if both the country and the userId change, only
                    // RequestInitializeAmplitude is sent and the userId check is never reached.
                    sdkStateManager.sendEvent(SDKStateManagerEvent.RequestInitializeAmplitude(newConfig))

                // Only if UserId changes should Config be invalidated
                } else if (hasUserIdChanged(oldConfig, newConfig)) {
                    // Reached only when neither the country changed nor the environment crossed
                    // the Prod boundary. A userId change then invalidates the config.
                    sdkStateManager.sendEvent(SDKStateManagerEvent.InvalidateConfigByUserIDChange(newConfig))

                // Only if values relevant to Vendor Parameters has changed should Vendor Parameters be invalidated
                } else if (hasAppDomainChanged(oldConfig, newConfig)) {
                    // Sent only when the checks above found nothing. A change of regionOrNJ or of
                    // the app domain name invalidates the vendor parameters alone.
                    sdkStateManager.sendEvent(SDKStateManagerEvent.InvalidateVendorParametersByConfigChange(newConfig))
                }
            }
        } catch (e: Exception) {
            // Any exception in the diff lands here, such as reading configStore.config before
            // anything was stored (locateUser expects a ConfigNotSetException from that read). A
            // valid new config still requests initialization, so the first setConfig is not lost.
            if (newConfig.isValid) {
                sdkStateManager.sendEvent(SDKStateManagerEvent.RequestInitializeAmplitude(newConfig))
            }
            callbackStore.getCallback()?.logEvent("checkConfigAndSendInvalidate", mapOf(
                "message" to "Config may not be set, RequestInitializeAmplitude event sent"
            ))
        }
    }

    /**
     * Returns the ProductArea value associated with the given AppDomain
     *
     * @param appDomain the AppDomain for which to determine the Product value
     * @return the ProductArea object corresponding to the given appDomain
     */
    private fun getProductArea(appDomain: AppDomain): ProductArea {
        // Maps Sportsbook and Casino by type check and the other three domains by equality.
        // Because the when is exhaustive, adding an AppDomain subtype will not compile until it is
        // mapped here.
        return when (appDomain) {
            is AppDomain.Sportsbook -> ProductArea.Sportsbook
            is AppDomain.Casino -> ProductArea.Casino
            AppDomain.DFS -> ProductArea.DFS
            AppDomain.Racing -> ProductArea.Racing
            AppDomain.SkilledGames -> ProductArea.SkilledGames
        }
    }

    /**
     * Check to see if the device's [AppDomain] changed between configurations.
     * @param oldConfig The previous configuration.
     * @param newConfig The new configuration.
     * @return True if the [RegionOrNJ] or [AppDomain] changed.
     */
    private fun hasAppDomainChanged(oldConfig: GeolocationConfig, newConfig: GeolocationConfig): Boolean {
        // The comparison uses only regionOrNJ and name, so two domains that differ in some other
        // property count as unchanged.
        return oldConfig.appDomain.regionOrNJ != newConfig.appDomain.regionOrNJ ||
            oldConfig.appDomain.name != newConfig.appDomain.name
    }

    /**
     * Check to see if Environment switched to or from Prod, or if Country changed
     * @param oldConfig The previous configuration.
     * @param newConfig The new configuration.
     * @return True if environment changed between prod and non-prod environment, or Country has changed
     */
    private fun hasCountryChangedOrEnvironmentSwitchedToOrFromProd(
        oldConfig: GeolocationConfig,
        newConfig: GeolocationConfig
    ): Boolean {
        // The expression is true in three cases. For example, Prod to a non-Prod environment is
        // true, and non-Prod to Prod is true. Two different non-Prod environments with the same
        // country give false.
        return (oldConfig.environment == Environment.Prod && newConfig.environment != Environment.Prod) ||
            (oldConfig.environment != Environment.Prod && newConfig.environment == Environment.Prod) ||
            oldConfig.country != newConfig.country
    }

    /**
     * Check to see if Environment switched to or from Prod
     * @param oldConfig The previous configuration.
     * @param newConfig The new configuration.
     * @return True if environment changed between prod and non-prod environment
     */
    private fun hasEnvironmentSwitchedToOrFromProd(
        oldConfig: GeolocationConfig,
        newConfig: GeolocationConfig
    ): Boolean {
        // This is an exclusive-or on "is Prod". Prod→Prod and nonProd→nonProd return false, and
        // only a crossing returns true.
        return (oldConfig.environment == Environment.Prod && newConfig.environment != Environment.Prod) ||
            (oldConfig.environment != Environment.Prod && newConfig.environment == Environment.Prod)
    }

    private fun hasUserIdChanged(oldConfig: GeolocationConfig, newConfig: GeolocationConfig): Boolean {
        // Safe calls treat a missing session as a null userId. Going from a session with userId
        // "a" to no session therefore counts as a change, while two null sessions do not.
        return oldConfig.session?.userId != newConfig.session?.userId
    }

    /**
     * Check to see if the device's [RegionOrNJ] changed between configurations.
     * @param oldConfig The previous configuration.
     * @param newConfig The new configuration.
     * @return True if the [RegionOrNJ] changed.
     */
    private fun hasRegionChanged(oldConfig: GeolocationConfig, newConfig: GeolocationConfig): Boolean {
        return oldConfig.appDomain.regionOrNJ != newConfig.appDomain.regionOrNJ
    }

    /**
     * Creates the AW Geolocation dependency container, injects this instance and registers for events
     *
     * @param context application context
     */
    private fun injectDependencies(context: Context) {
        // Builds a new component from the application context and injects into this instance.
        // Every lateinit field becomes usable only after this call.
        DaggerSdkComponent
            .builder()
            .sdkModule(SdkModule(context))
            .build()
            .inject(this)

        // Registration comes after injection because bus, featureFlagManager and sdkStateManager
        // are themselves injected fields. Registering makes the @Subscribe handlers and the
        // handler interface callbacks live.
        bus.register(this)
        featureFlagManager.register(this)
        sdkStateManager.register(this)
    }

    private fun triggerEvent(event: Any) {
        // Every posted event is first logged through the host callback with its toString form.
        // With no callback set, the log is skipped and the event is still posted.
        callbackStore.getCallback()?.logEvent(
            "TriggerEvent", mapOf("event" to event.toString())
        )
        // Failures while posting are caught and reported through the host callback, not rethrown.
        // A subscriber that throws therefore cannot break setConfig.
        try {
            bus.post(event)
        } catch (e: Exception) {
            callbackStore.getCallback()?.logEvent(
                "TriggerEvent", mapOf(
                    "message" to "Trigger Event Failed",
                    "details" to e.message.toString()
                )
            )
        }
    }

    internal constructor(
        licenseNameStore: ILicenseNameStore,
        failureUseCase: GeolocationFailureUseCase,
        externalIPAddressUseCase: ExternalIPAddressUseCase,
        vendorSwitchboardUseCase: VendorSwitchboardUseCase,
        geoComplyGeolocator: GeoComplyGeolocator,
        bus: EventBus,
        sessionStore: IGeolocationSessionStore,
        retrofitWrapper: RetrofitWrapper,
        callbackStore: ICallbackStore,
        regionStore: IRegionStore,
        productStore: IProductStore,
        locationStore: ILocationStore,
        licenseStore: ILicenseStore,
        configStore: IConfigStore,
        deviceConnectivityManager: IDeviceConnectivityManager,
        lifecycleObserver: AppLifecycleObserver,
        processLifecycle: Lifecycle,
        mainHandler: Handler,
        appConfig: AppConfig,
        logHandler: ILogHandler,
        featureFlagManager: IFeatureFlagManager,
        deviceID: DeviceID,
        sdkStateManager: ISDKStateManager,
        shadowTagToAttributes: IShadowTagToAttributes,
        xpointManager: IXpointManager
    ) : this() {
        this.licenseNameStore = licenseNameStore
        this.failureUseCase = failureUseCase
        this.externalIPAddressUseCase = externalIPAddressUseCase
        this.vendorSwitchboardUseCase = vendorSwitchboardUseCase
        this.geoComplyGeolocator = geoComplyGeolocator
        this.bus = bus
        this.sessionStore = sessionStore
        this.retrofitWrapper = retrofitWrapper
        this.callbackStore = callbackStore
        this.regionStore = regionStore
        this.productStore = productStore
        this.locationStore = locationStore
        this.licenseStore = licenseStore
        this.configStore = configStore
        this.deviceConnectivityManager = deviceConnectivityManager
        this.lifecycleObserver = lifecycleObserver
        this.processLifecycle = processLifecycle
        this.mainHandler = mainHandler
        this.appConfig = appConfig
        this.logHandler = logHandler
        this.featureFlagManager = featureFlagManager
        this.deviceID = deviceID
        this.sdkStateManager = sdkStateManager
        this.shadowTagToAttributes = shadowTagToAttributes
        this.xpointManager = xpointManager
    }

    override fun locateUser(reason: String, force: Boolean) {
        // One FlowIdentifier is built per call. It is attached to every failure callback and to
        // the state manager request, so all results of this call can be linked to the given reason
        // and force flag.
        val flowIdentifier = FlowIdentifier(reason, force)

        // A stored but invalid config is turned into the same ConfigNotSetException as a missing
        // one, so both paths report MissingData. Region and product are passed as null because no
        // trusted config is available.
        val config: GeolocationConfig = try {
            val config = configStore.config
            if (!config.isValid) throw ConfigNotSetException()
            config
        } catch (e: ConfigNotSetException) {
            logHandler.log(DetailedInfoEvent.INVALID_CONFIG, flowIdentifier)
            callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                null,
                null,
                GeolocationError.MissingData("Config is not valid"),
                flowIdentifier,
            )
            return
        }

        // A session that is missing or invalid ends the call here, and the error is reported with
        // the config's region and product code.
        try {
            val session = sessionStore.getSession()
            if (!session.isValid) throw SessionNotSetException()
        } catch (e: SessionNotSetException) {
            callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                config.appDomain.regionOrNJ,
                getProductArea(config.appDomain).code,
                GeolocationError.MissingData("Session is not valid"),
                flowIdentifier,
            )
            return
        }

        // The config read at the start of this call travels with the request. A setConfig that
        // happens while the request is queued does not change what this request uses.
        sdkStateManager.sendEvent(SDKStateManagerEvent.RequestLocateUserWithConfigSnapshot(config, flowIdentifier))
    }

    /**
     * Stores the callback and starts its logging with the SDK attributes
     *
     * @param callback the callback receiving logs and geolocation results
     */
    override fun setCallback(callback: IAWGeolocationCallback) {
        // The callback is stored before logging begins, so logs sent during beginLogging or
        // afterwards can already reach it.
        callbackStore.setCallback(callback)
        val loggerConfig = LoggerConfig(appConfig.appPackage)
        val attributes = mapOf(
            "sdkSolution" to "Android",
            "sdkVersion" to "6.0.6-shadow",
            "appName" to appConfig.appName,
            "appVersion" to appConfig.appVersion
        ).removeNull(false)
        // The same attribute map goes to shadowTagToAttributes and to the callback's logger, so
        // both carry the same SDK and app fields.
        shadowTagToAttributes.setAttributes(attributes)
        callback.beginLogging(loggerConfig, attributes)
    }

    /**
     * Sets variables pertaining the device's current configured state for logging and retry
     * purposes
     * @param config <br>
     *     An object containing the new configuration
     * @return False if the config is invalid, true once it has been applied
     */
    override fun setConfig(config: GeolocationConfig): Boolean {
        // An invalid config is rejected without touching any store. Exceptions thrown by the
        // host's logEvent are swallowed, so the caller always gets false.
        return if (!config.isValid) {
            try {
                callbackStore.getCallback()?.logEvent(
                    "SetConfig", mapOf(
                        "message" to "Config invalid"
                    )
                )
            } catch (e: Exception) {}
            false
        } else {
            // The order of the next two steps matters: handleConfigChanges compares with the
            // previous config before configStore is overwritten.
            handleConfigChanges(config)

            configStore.config = config

            // The API base URL is rebuilt from the environment and country on every valid
            // setConfig, whether or not either one changed.
            retrofitWrapper.resetBaseUrl(config.environment.getApiUrl(config.country))

            // This block runs only on the first valid setConfig of the instance. That call
            // registers for network changes, adds the lifecycle observer and posts SdkStart.
            synchronized(this) {
                if (!sdkStarted) {
                    deviceConnectivityManager.registerNetworkCallback()
                    // The observer is added through mainHandler because androidx Lifecycle
                    // requires addObserver to be called on the main thread, while setConfig may
                    // run on any thread.
                    mainHandler.post { processLifecycle.addObserver(lifecycleObserver) }
                    triggerEvent(SdkStart)
                    sdkStarted = true
                }
            }
            val newRegionValue = config.appDomain.regionOrNJ
            regionStore.setRegion(newRegionValue)
            productStore.setProduct(getProductArea(config.appDomain))
            // This is computed before setLicenseName overwrites the stored value. The first call
            // gives false because no name is stored yet; going from region "X" to "Y" gives true,
            // and setting "X" again gives false.
            val licenseIsDifferent = licenseNameStore.hasLicenseName() && licenseNameStore.getLicenseName() != newRegionValue
            licenseNameStore.setLicenseName(newRegionValue)
            triggerEvent(LicenseNameAvailable(newRegionValue, licenseIsDifferent))
            // A config without a session clears the stored one and posts Logout. This happens on
            // every such setConfig, even when no session was stored before.
            if (config.session != null) {
                sessionStore.setSession(config.session!!)
            } else {
                sessionStore.clearSession()
                triggerEvent(Logout)
            }
            true
        }
    }

    override fun handleDeviceIDSet(deviceID: String) {
        callbackStore.getCallback()?.logEvent(
            "DeviceID Set", mapOf(
                "deviceID" to deviceID
            )
        )
    }

    override fun handleFeatureFlagManagerLog(
        name: String,
        properties: Map<String, String>,
        logToDatadog: Boolean
    ) {
        if (logToDatadog) {
            // When logToDatadog is set, the event is logged as AMPLITUDE_READ_EXCEPTION with the
            // properties as attributes, and the name parameter is not used. Otherwise the name and
            // properties go to the host callback.
            logHandler.log(ErrorEvent.AMPLITUDE_READ_EXCEPTION, IAttributeProvider { properties })
        } else {
            callbackStore.getCallback()?.logEvent(
                name, properties
            )
        }
    }

    override fun handleSDKStateManagerLog(
        name: String,
        properties: Map<String, String>,
    ) {
        // State manager logs are forwarded to the host callback unchanged. They are dropped if no
        // callback has been set.
        callbackStore.getCallback()?.logEvent(
            name, properties
        )
    }

    override fun handleSDKStateManagerAction(
        action: SDKStateManagerAction
    ) {
        // Only three action types are handled here. Every other SDKStateManagerAction falls into
        // the empty else and is ignored.
        when (action) {
            is SDKStateManagerAction.ClearLocationCache -> {
                // All location data is dropped, but license data is dropped only for the region
                // and product of the action's config.
                locationStore.forgetAllLocationData()
                licenseStore.forgetLicenseData(action.config.appDomain.regionOrNJ, getProductArea(action.config.appDomain))
                callbackStore.getCallback()?.logEvent(
                    "Force GeoLocateUser", mapOf(
                        "message" to "Force Geolocation Requested"
                    )
                )
            }

            is SDKStateManagerAction.CallLocateUser ->
                action.let {
                    // The sessionId is read from sessionStore when the action arrives, not from
                    // the config snapshot. A session replaced since locateUser is therefore the
                    // one used.
                    triggerEvent(
                        StartGeolocation(
                            it.config.appDomain.regionOrNJ,
                            sessionStore.getSession().sessionId,
                            getProductArea(it.config.appDomain),
                            it.flowIdentifier
                        )
                    )
            }

            is SDKStateManagerAction.CallVendorParameters ->
                action.let {
                    // Vendor parameters are fetched with the region, product and config carried by
                    // the action, together with the userId and flow identifier it holds.
                    vendorSwitchboardUseCase.getVendorParameters(
                        RequestVendorParameters(
                            it.config.appDomain.regionOrNJ,
                            getProductArea(it.config.appDomain),
                            it.config,
                            it.userId,
                            it.flowIdentifier
                        )
                    )
                }

            else -> {}
        }
    }

    /**
     * Delivered by the event bus once this instance is registered in injectDependencies. It passes
     * any LogEvent straight through to the host callback.
     */
    @Subscribe
    internal fun on(e: LogEvent) {
        callbackStore.getCallback()?.logEvent(
            e.name, e.properties
        )
    }

    @Subscribe
    internal fun on(e: LicenseAvailable) {
        // Licenses longer than 12 characters are shortened with ellipsizeMiddle before logging. A
        // license of exactly 12 characters or fewer is logged in full.
        callbackStore.getCallback()?.logEvent(
            "LicenseAvailable", mapOf(
                "license" to if (e.license.length > 12) e.license.ellipsizeMiddle() else e.license
            )
        )
    }

    companion object {
        /**
         * Holds the one instance per process. It is written only inside the synchronized
         * getInstance.
         */
        private var storedInstance: IAWGeolocation? = null

        /**
         * A handle to a singleton object of the party library.
         *
         * @param context a typed system-supplied object to provide details about the host
         * device running the SDK implementation. [ApplicationContextNotProvidedException]
         * if an [Application] is not provided.
         *
         * @return an implementer of the [IAWGeolocation], that performs operations on the party
         * library singleton
         */
        @Synchronized
        fun getInstance(context: Context): IAWGeolocation {
            // Because getInstance is @Synchronized, two threads cannot both see null here and
            // build two instances. Later calls return the stored instance and ignore their context
            // argument.
            storedInstance?.let {
                return it
            } ?: run {
                // An Application is used as is. Any other Context must expose an Application
                // through applicationContext, otherwise ApplicationContextNotProvidedException is
                // thrown and nothing is stored.
                val applicationContext = when (context) {
                    is Application -> {
                        context
                    }
                    else -> {
                        val application = context.applicationContext
                        if (application != null && application is Application) {
                            application
                        } else {
                            throw(ApplicationContextNotProvidedException())
                        }
                    }
                }
                // The instance is stored only after injection succeeds. If the Dagger build
                // throws, storedInstance stays null and the next call tries again.
                val instance = AWGeolocation()
                instance.injectDependencies(applicationContext)
                storedInstance = instance
                return instance
            }
        }
    }
}
