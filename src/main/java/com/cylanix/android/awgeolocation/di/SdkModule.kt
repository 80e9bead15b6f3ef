package com.cylanix.android.awgeolocation.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import com.cylanix.android.awgeolocation.api.Country
import com.cylanix.android.awgeolocation.api.Environment
import com.cylanix.android.awgeolocation.api.GeolocationApiNetworkClient
import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient
import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.android.awgeolocation.config.ConfigStore
import com.cylanix.android.awgeolocation.config.IConfigStore
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awgeolocation.featureflagging.FeatureFlagManager
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager
import com.cylanix.android.awgeolocation.geocomply.IGeolocationThresholdPolicy
import com.cylanix.android.awgeolocation.logging.BatteryInfo
import com.cylanix.android.awgeolocation.logging.DeviceID
import com.cylanix.android.awgeolocation.logging.DeviceIDAttributeProvider
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.IShadowTagToAttributes
import com.cylanix.android.awgeolocation.logging.LogHandler
import com.cylanix.android.awgeolocation.logging.ShadowTagToAttributes
import com.cylanix.android.awgeolocation.logging.SystemInfo
import com.cylanix.android.awgeolocation.network.DeviceConnectivityManager
import com.cylanix.android.awgeolocation.network.HttpHeader
import com.cylanix.android.awgeolocation.network.IDeviceConnectivityManager
import com.cylanix.android.awgeolocation.permissions.AppStateProvider
import com.cylanix.android.awgeolocation.permissions.IAppStateProvider
import com.cylanix.android.awgeolocation.retrofit.GsonProvider
import com.cylanix.android.awgeolocation.retrofit.IAuthProvider
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper
import com.cylanix.android.awgeolocation.session.GeolocationSessionStore
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore
import com.cylanix.android.awgeolocation.statemanager.ISDKStateManager
import com.cylanix.android.awgeolocation.statemanager.SDKStateManager
import com.cylanix.android.awgeolocation.store.CallbackStore
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.store.IKeyValueStoreManager
import com.cylanix.android.awgeolocation.store.ILicenseNameStore
import com.cylanix.android.awgeolocation.store.ILicenseStore
import com.cylanix.android.awgeolocation.store.ILocationStore
import com.cylanix.android.awgeolocation.store.IProductStore
import com.cylanix.android.awgeolocation.store.IRegionStore
import com.cylanix.android.awgeolocation.store.LicenseNameStore
import com.cylanix.android.awgeolocation.store.LicenseStore
import com.cylanix.android.awgeolocation.store.LocationStore
import com.cylanix.android.awgeolocation.store.ProductStore
import com.cylanix.android.awgeolocation.store.RegionStore
import com.cylanix.android.awgeolocation.usecases.ExternalIPAddressUseCase
import com.cylanix.android.awgeolocation.usecases.GeolocationFailureUseCase
import com.cylanix.android.awgeolocation.usecases.VendorSwitchboardUseCase
import com.cylanix.android.awgeolocation.utils.AppLifecycleObserver
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatus
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatusChecker
import com.cylanix.android.awgeolocation.utils.GeoUtilsDateHelper
import com.cylanix.android.awgeolocation.utils.GeoUtilsRetryCounter
import com.cylanix.android.awgeolocation.utils.IGeoUtilsDateHelper
import com.cylanix.android.awgeolocation.xpoint.IXpointClientKeyFetcher
import com.cylanix.android.awgeolocation.xpoint.IXpointManager
import com.cylanix.android.awgeolocation.xpoint.XpointClientKeyFetcher
import com.cylanix.android.awgeolocation.xpoint.XpointManager
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import dagger.Lazy
import okhttp3.Credentials
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The SDK's graph, built on the consuming app's context. */
internal class SdkModule(private val context: Context) {
    fun providesConsumingAppContext(): Context = context.applicationContext ?: context

    fun providesAppConfig(context: Context) = AppConfig(context)

    fun providesLicenseNameStore(): ILicenseNameStore = LicenseNameStore()

    fun providesCallbackStore(logHandler: ILogHandler): ICallbackStore = CallbackStore(logHandler)

    fun providesConfigStore(): IConfigStore = ConfigStore()

    fun providesDefaultSharedPrefs(appConfig: AppConfig): IKeyValueStoreManager {
        val store = SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(appConfig.context))
        return object : IKeyValueStoreManager {
            override fun getKeyValueStore() = store
        }
    }

    fun providesDeviceIDAttributeProvider(appConfig: AppConfig): IAttributeProvider = DeviceIDAttributeProvider(appConfig)

    fun providesDeviceID(deviceIDProvider: IAttributeProvider) =
        DeviceID(deviceIDProvider.getAttributes()["deviceId"].toString())

    fun providesSDKStateManager(featureFlagManager: IFeatureFlagManager): ISDKStateManager = SDKStateManager(featureFlagManager)

    fun providesFeatureFlagManager(appConfig: AppConfig, deviceID: DeviceID, sdkStateManager: Lazy<ISDKStateManager>): IFeatureFlagManager =
        FeatureFlagManager(appConfig, deviceID, sdkStateManager)

    fun providesLocationStore(sharedPrefStore: IKeyValueStoreManager, eventBus: EventBus, featureFlagManager: IFeatureFlagManager): ILocationStore =
        LocationStore(sharedPrefStore)

    fun providesAppLifecycleObserver(bus: FutureEventBus) = AppLifecycleObserver(bus)

    fun providesBatteryInfo(appConfig: AppConfig): IAttributeProvider = BatteryInfo(appConfig)

    fun providesSystemInfo(deviceIDProvider: IAttributeProvider, batteryInfoProvider: IAttributeProvider): IAttributeProvider =
        SystemInfo(deviceIDProvider, batteryInfoProvider)

    fun providesShadowTagToAttributes(): IShadowTagToAttributes = ShadowTagToAttributes()

    fun providesLogHandler(
        callbackStore: Lazy<ICallbackStore?>,
        configStore: IConfigStore,
        locationStore: ILocationStore,
        appLifecycleObserver: AppLifecycleObserver,
        systemInfo: IAttributeProvider,
        featureFlagManager: IFeatureFlagManager,
        sdkStateManager: ISDKStateManager,
        shadowTagToAttributes: IShadowTagToAttributes,
    ): ILogHandler = LogHandler(
        callbackStore,
        listOfNotNull(
            configStore, locationStore, appLifecycleObserver, systemInfo, featureFlagManager,
            sdkStateManager as? IAttributeProvider, shadowTagToAttributes as? IAttributeProvider
        )
    )

    fun providesIRegionStore(bus: EventBus): IRegionStore = RegionStore(bus)

    fun providesProductStore(bus: EventBus): IProductStore = ProductStore(bus)

    fun providesSessionStore(bus: EventBus): IGeolocationSessionStore = GeolocationSessionStore(bus)

    fun providesRetryCounter() = GeoUtilsRetryCounter()

    fun providesLicenseStore(): ILicenseStore = LicenseStore()

    fun providesGeolocationFailureUseCase(
        futureEventBus: FutureEventBus,
        regionStore: IRegionStore,
        productStore: IProductStore,
        sessionStore: IGeolocationSessionStore,
        thresholdPolicy: IGeolocationThresholdPolicy,
        callbackStore: ICallbackStore,
        licenseStore: ILicenseStore,
        featureFlagManager: IFeatureFlagManager,
    ) = GeolocationFailureUseCase(futureEventBus, regionStore, productStore, sessionStore, thresholdPolicy, callbackStore, licenseStore, featureFlagManager)

    fun providesAuthProvider(sessionStore: IGeolocationSessionStore, configStore: IConfigStore): IAuthProvider =
        object : IAuthProvider {
            override fun authToken() = if (sessionStore.hasValidSession()) sessionStore.getSession().userAuthToken else ""

            override fun clientToken() = try {
                configStore.config.clientAuthToken
            } catch (e: Exception) {
                ""
            }

            override fun basicAuthToken() = Credentials.basic(clientToken(), "")
        }

    fun providesAuthStatusChecker(bus: EventBus) = GeoUtilsAuthStatusChecker.create(bus)

    /**
     * Every call carries the client's basic auth and the user's token; a refused token is logged.
     * The base URL is set from the config on each setConfig.
     */
    fun providesRetrofit(
        eventBus: EventBus,
        authProvider: IAuthProvider,
        authStatusChecker: GeoUtilsAuthStatusChecker,
        configStore: IConfigStore,
    ): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header(HttpHeader.Authorization, authProvider.basicAuthToken())
                    .apply { authProvider.authToken().takeIf { it.isNotBlank() }?.let { header(HttpHeader.AuthToken, it) } }
                    .build()
                chain.proceed(request).also { response ->
                    val status = authStatusChecker.checkResponseAuthStatus(response)
                    if (status != GeoUtilsAuthStatus.AUTHORIZED) {
                        eventBus.post(LogEvent("AuthStatus", mapOf("status" to status.name, "path" to request.url.encodedPath)))
                    }
                }
            }
            .build()
        val baseUrl = try {
            configStore.config.let { it.environment.getApiUrl(it.country) }
        } catch (e: Exception) {
            Environment.Prod.getApiUrl(Country.US)
        }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            // Answers are handled on OkHttp's thread; the bus hands them on from there.
            .callbackExecutor { it.run() }
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.fullGsonInstance))
            .build()
    }

    fun providesRetrofitWrapper(retrofit: Retrofit) = RetrofitWrapper(retrofit)

    fun providesGeolocationApiNetworkClient(eventBus: EventBus, retrofit: RetrofitWrapper): IGeolocationApiNetworkClient =
        GeolocationApiNetworkClient(eventBus, retrofit)

    fun providesExternalIPAddressUseCase(
        bus: FutureEventBus,
        locationStore: ILocationStore,
        regionStore: IRegionStore,
        apiNetworkClient: IGeolocationApiNetworkClient,
        logHandler: ILogHandler,
    ) = ExternalIPAddressUseCase(bus, locationStore, regionStore, apiNetworkClient, logHandler)

    fun providesVendorSwitchboardUseCase(
        apiClient: IGeolocationApiNetworkClient,
        futureEventBus: FutureEventBus,
        callbackStore: ICallbackStore,
        logHandler: ILogHandler,
        sdkStateManager: ISDKStateManager,
        licenseStore: ILicenseStore,
    ) = VendorSwitchboardUseCase(apiClient, futureEventBus, callbackStore, logHandler, sdkStateManager, licenseStore)

    fun providesAppStateProvider(sharedPref: IKeyValueStoreManager, appConfig: AppConfig): IAppStateProvider =
        AppStateProvider(sharedPref, appConfig)

    fun providesXpointKeyManager(retrofit: RetrofitWrapper, callbackStore: ICallbackStore): IXpointClientKeyFetcher =
        XpointClientKeyFetcher(retrofit, callbackStore)

    fun providesXpointManager(
        bus: StickyEventBus,
        configStore: IConfigStore,
        callbackStore: ICallbackStore,
        appConfig: AppConfig,
        logHandler: ILogHandler,
        xpointKeyFetcher: IXpointClientKeyFetcher,
    ): IXpointManager = XpointManager(bus, configStore, callbackStore, appConfig, logHandler, xpointKeyFetcher)

    fun providesDateHelper(): IGeoUtilsDateHelper = GeoUtilsDateHelper()

    fun providesDeviceConnectivityManager(bus: FutureEventBus, appConfig: AppConfig): IDeviceConnectivityManager =
        DeviceConnectivityManager(bus, appConfig)

    fun providesProcessLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle

    fun providesMainHandler() = Handler(Looper.getMainLooper())
}
