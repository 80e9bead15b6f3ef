/*
 * Dagger module that builds the app-wide object graph from the Application passed to its
 * constructor. Event buses, a ConfigProvider and similar inputs are injected, and each provider
 * wires them into use cases, presenters, deep-link handling, WebView cookie storage and the React
 * Native host. Most providers are @Singleton, so within the component each of those bindings is
 * built once, on first request; the device info and the two named config readers are unscoped and
 * rebuilt for each injection. One lazily created preferences wrapper is shared both through the
 * "default-shared-prefs" binding and by providers that read the field directly. The React Native
 * host sits at the end of a chain: it needs the Segment wrapper, which in turn needs the AppsFlyer
 * deep-link listener.
 */
package com.cylanix.sportsbook.di

import android.app.Application
import android.webkit.CookieManager
import androidx.preference.PreferenceManager

import com.facebook.react.PackageList
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.soloader.SoLoader
import com.cylanix.android.awwebview.links.AWWebViewLinkHandler
import com.cylanix.android.core.EventBus
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.StickyEventBus
import com.cylanix.android.realitycheck.client.IRealityCheck
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.crash.CrashReporter
import com.cylanix.sportsbook.activityresult.ActivityResultUseCase
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.analytics.wrappers.SegmentWrapper
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher
import com.cylanix.sportsbook.appexperience.LaunchV2ExperienceUseCase
import com.cylanix.sportsbook.autofill.AutoFillPresenterImp
import com.cylanix.sportsbook.autofill.AutoFillUseCase
import com.cylanix.sportsbook.config.AppLifecycleObserver
import com.cylanix.sportsbook.config.AppStateProviderImpl
import com.cylanix.sportsbook.connectivity.NetworkUtilImp
import com.cylanix.sportsbook.core.AutoFillPresenter
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.config.StartingUrl
import com.cylanix.sportsbook.core.connectivity.NetworkUtil
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.core.data.ProductStore
import com.cylanix.sportsbook.core.data.ProductStoreImpl
import com.cylanix.sportsbook.core.location.LocationPresenter
import com.cylanix.sportsbook.core.location.LocationUseCase
import com.cylanix.sportsbook.core.tools.IUrlDecoder
import com.cylanix.sportsbook.core.tools.UriParser
import com.cylanix.sportsbook.core.usecase.DateFactory
import com.cylanix.sportsbook.core.usecase.DateFactoryImpl
import com.cylanix.sportsbook.core.usecase.DeviceInfo
import com.cylanix.sportsbook.core.usecase.DeviceInfoImpl
import com.cylanix.sportsbook.core.usecase.GetAsyncValue
import com.cylanix.sportsbook.core.usecase.GetLocalConfigValue
import com.cylanix.sportsbook.core.usecase.GetRemoteConfigValue
import com.cylanix.sportsbook.core.usecase.StaleLocationUseCase
import com.cylanix.sportsbook.core.usecase.UpdateLocalConfigUseCase
import com.cylanix.sportsbook.core.usecase.UpdateSharedPrefsWithConfigUseCase
import com.cylanix.sportsbook.data.StateStore
import com.cylanix.sportsbook.deeplinks.DeepLinkHandler
import com.cylanix.sportsbook.deeplinks.DeeplinkDispatcherUseCase
import com.cylanix.sportsbook.deeplinks.DeeplinkHandlerImpl
import com.cylanix.sportsbook.deeplinks.UriToIntentMapper
import com.cylanix.sportsbook.deeplinks.UriToIntentMapperImp
import com.cylanix.sportsbook.deeplinks.appsflyer.AFDeeplinkListener
import com.cylanix.sportsbook.flows.ProductAreaUseCase
import com.cylanix.sportsbook.flows.StateUseCase
import com.cylanix.sportsbook.location.LocationPresenterImp
import com.cylanix.sportsbook.packages.PackageHelper
import com.cylanix.sportsbook.packages.PackageHelperImpl
import com.cylanix.sportsbook.push.DeferredDeeplinkUseCase
import com.cylanix.sportsbook.reactnative.analytics.NativeAnalyticsPackage
import com.cylanix.sportsbook.reactnative.appexperience.AppExperiencePackage
import com.cylanix.sportsbook.reactnative.dataviz.DataVizWebviewPackage
import com.cylanix.sportsbook.reactnative.debug.DebugToolsPackage
import com.cylanix.sportsbook.reactnative.realitychecks.ReactNativeRealityChecksPackage
import com.cylanix.sportsbook.reactnative.salesforce.SalesforceBridgePackage
import com.cylanix.sportsbook.reactnative.securecontent.SecureContentPackage
import com.cylanix.sportsbook.reactnative.sportsbookconfig.SportsbookConfigPackage
import com.cylanix.sportsbook.reactnative.viewBridge.NativeViewPackage
import com.cylanix.sportsbook.reality.IRealityCheckV2Presenter
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider
import com.cylanix.sportsbook.reality.RealityCheckV2Presenter
import com.cylanix.sportsbook.webview.bridge.WrapperWebBridgeUseCase
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManagerImp
import com.microsoft.codepush.react.CodePush
import com.segment.analytics.android.integrations.appsflyer.AppsFlyerIntegration.DeepLinkListener
import com.swmansion.reanimated.ReanimatedPackage

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {
    /**
     * Created on first access with Kotlin's default synchronized lazy, so every user of this
     * module shares one wrapper over the default SharedPreferences, whether it goes through the
     * named binding or reads the field.
     */
    private val keyValueStore: KeyValueStore by lazy {
        SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(application))
    }

    /**
     * Exposes the constructor's Application to the graph; providesPackageHelper and
     * providesSegmentWrapper receive it through this binding, so it is the same object as the
     * module field.
     */
    @Provides
    @Singleton
    fun provideApp() = application

    @Provides
    @Singleton
    fun provideBridgeUseCase(
        bus: FutureEventBus,
        configProvider: ConfigProvider
    ): WrapperWebBridgeUseCase = WrapperWebBridgeUseCase(bus, configProvider)

    @Provides
    @Singleton
    fun provideDeeplinkHandlerV1(
        bus: FutureEventBus,
        uriParser: UriParser,
        networkUtil: NetworkUtil
    ): DeepLinkHandler {
        // The constructor takes the network utility before the URI parser, the reverse of this
        // method's parameter order. The link handler comes from its own static instance rather
        // than from the graph.
        return DeeplinkHandlerImpl(
            bus,
            networkUtil,
            uriParser,
            AWWebViewLinkHandler.getInstance()
        )
    }


    @Provides
    @Singleton
    fun provideStateUseCase(
        bus: FutureEventBus,
        stateStore: IStateStore,
        sportsbookCookieManager: SportsBookCookieManager,
        startingUrl: StartingUrl
    ): StateUseCase {
        return StateUseCase(bus, stateStore, sportsbookCookieManager, startingUrl)
    }

    @Provides
    @Singleton
    fun provideUriToIntentMapper(): UriToIntentMapper = UriToIntentMapperImp()

    @Provides
    @Singleton
    fun providesActivityResultUseCase(bus: FutureEventBus) =
        ActivityResultUseCase(bus)

    @Provides
    @Singleton
    fun providesAppExperienceSwitcher(bus: EventBus) = AppExperienceSwitcher(bus)


    @Provides
    @Singleton
    fun providesAppObserver(bus: FutureEventBus) = AppLifecycleObserver(bus)

    /**
     * The named preferences argument resolves to the same object as the keyValueStore field,
     * because providesDefaultSharedPrefs returns that field.
     */
    @Provides
    @Singleton
    fun providesAppStateProvider(@Named("default-shared-prefs") sharedPref: KeyValueStore): AppStateProvider {
        return AppStateProviderImpl(application, sharedPref)
    }

    /**
     * AFDeeplinkListener takes the network utility first and the bus second, unlike the parameter
     * order here. The listener built here is consumed by providesSegmentWrapper.
     */
    @Singleton
    @Provides
    fun providesAppsFlyerDeeplinkListener(
        bus: EventBus,
        networkUtil: NetworkUtil,
        urlDecoder: IUrlDecoder,
        crashReporter: CrashReporter
    ): DeepLinkListener =
        AFDeeplinkListener(networkUtil, bus, urlDecoder, crashReporter)

    @Provides
    @Singleton
    fun providesAutoFillPresenter(bus: EventBus): AutoFillPresenter = AutoFillPresenterImp(bus)

    /**
     * The presenter passed in is the singleton from providesAutoFillPresenter, so the use case and
     * the presenter receive the same EventBus instance.
     */
    @Provides
    @Singleton
    fun providesAutoFillUseCase(
        bus: EventBus,
        @Named("default-shared-prefs") store: KeyValueStore,
        presenterImp: AutoFillPresenter,
        stateStore: IStateStore,
        appState: AppStateProvider
    ): AutoFillUseCase =
        AutoFillUseCase(bus, store, presenterImp, stateStore, appState)

    @Provides
    @Singleton
    fun providesConnectivity(): NetworkUtil = NetworkUtilImp(application)

    /**
     * Parameters arrive as handler then bus, but the constructor takes the bus first.
     */
    @Provides
    @Singleton
    fun providesDeeplinkDispatcherUseCase(
        deepLinkHandler: DeepLinkHandler,
        bus: EventBus
    ) =
        DeeplinkDispatcherUseCase(bus, deepLinkHandler)

    /**
     * Returns the lazy field, so this binding and the providers that use keyValueStore directly
     * always see the same object.
     */
    @Provides
    @Singleton
    @Named("default-shared-prefs")
    fun providesDefaultSharedPrefs(): KeyValueStore {
        return keyValueStore
    }

    @Provides
    @Singleton
    fun providesDeferredDeeplinkUseCase(bus: FutureEventBus) = DeferredDeeplinkUseCase(bus)

    /**
     * Unscoped: Dagger calls this for each injection point, so each consumer gets its own
     * DeviceInfoImpl.
     */
    @Provides
    fun providesDeviceInfo(): DeviceInfo = DeviceInfoImpl()

    /**
     * The qualifier separates this local reader from the remote one below. Both bind
     * GetAsyncValue, and without the names Dagger would report a duplicate binding.
     */
    @Provides
    @Named("sportsbook-config-local")
    fun providesGetLocalConfigValue(): GetAsyncValue {
        return GetLocalConfigValue(application)
    }

    @Provides
    @Named("sportsbook-config-remote")
    fun providesGetRemoteConfigValue(): GetAsyncValue {
        return GetRemoteConfigValue(application)
    }

    @Provides
    @Singleton
    fun providesLaunchV2ExperienceUseCase(bus: FutureEventBus) = LaunchV2ExperienceUseCase(bus)

    @Provides
    @Singleton
    fun providesLocationPresenter(bus: FutureEventBus): LocationPresenter =
        LocationPresenterImp(bus)

    /**
     * Passes the module's keyValueStore directly instead of injecting the named binding; the
     * object is the same either way.
     */
    @Provides
    @Singleton
    fun providesLocationUseCase(
        bus: FutureEventBus
    ) =
        LocationUseCase(bus, keyValueStore)

    @Singleton
    @Provides
    fun providesPackageHelper(
        application: Application
    ): PackageHelper {
        return PackageHelperImpl(application)
    }

    @Provides
    @Singleton
    fun providesProductStore(): ProductStore = ProductStoreImpl()

    @Provides
    @Singleton
    fun providesProductUseCase(
        bus: EventBus,
        store: ProductStore,
        configProvider: ConfigProvider
    ) =
        ProductAreaUseCase(bus, store, configProvider)

    /**
     * The host's inputs pull in the Segment wrapper, and through it the AppsFlyer listener, so
     * requesting this host builds that chain first.
     */
    @Provides
    @Singleton
    fun providesReactNativeHost(
        configProvider: ConfigProvider,
        bus: FutureEventBus,
        appExperienceSwitcher: AppExperienceSwitcher,
        @Named("default-shared-prefs") store: KeyValueStore,
        realityCheck: IRealityCheck,
        realityCheckSessionProvider: IRealityCheckV2SessionProvider,
        segmentWrapper: ISegmentWrapper
    ): ReactNativeHost {
        // Native library loading is initialised before the host is returned, so it is in place
        // before any React code reached through the host needs it.
        SoLoader.init(application, false)
        // Packages are not created here; OurRNHost builds them only when ReactNativeHost asks for
        // its package list.
        return OurRNHost(
            bus,
            configProvider,
            appExperienceSwitcher,
            store,
            realityCheck,
            realityCheckSessionProvider,
            segmentWrapper,
            application
        )
    }

    @Provides
    @Singleton
    fun providesRealityCheckV2Presenter(bus: FutureEventBus): IRealityCheckV2Presenter {
        return RealityCheckV2Presenter(bus)
    }

    @Singleton
    @Provides
    fun providesSegmentWrapper(
        context: Application,
        deepLinkListener: DeepLinkListener
    ): ISegmentWrapper = SegmentWrapper(context, deepLinkListener)

    @Provides
    @Singleton
    fun providesSportsBookCookieManager(): SportsBookCookieManager {
        // Uses the process-wide WebView cookie store, so the wrapper shares cookies with every
        // WebView in the app.
        val cookieManager = CookieManager.getInstance()
        return SportsBookCookieManagerImp(cookieManager)
    }

    /**
     * This is the only provider here that takes the StickyEventBus; its DateFactory comes from
     * proviesDateFactory.
     */
    @Provides
    @Singleton
    fun providesStaleLocationUseCase(
        bus: StickyEventBus,
        dateFactory: DateFactory
    ): StaleLocationUseCase {
        return StaleLocationUseCase(bus, dateFactory)
    }

    @Provides
    @Singleton
    fun providesStateStore(): IStateStore {
        return StateStore()
    }

    /**
     * The qualifier picks the local reader. The remote reader goes to the use case below, and both
     * use cases write through the same keyValueStore field.
     */
    @Provides
    @Singleton
    fun providesUpdateLocalConfigUseCase(
        @Named("sportsbook-config-local") config: GetAsyncValue,
        deviceInfo: DeviceInfo
    ): UpdateLocalConfigUseCase {
        return UpdateLocalConfigUseCase(keyValueStore, config, deviceInfo)
    }

    @Provides
    @Singleton
    fun providesUpdateSharedPrefsWithConfigUseCase(
        @Named("sportsbook-config-remote") config: GetAsyncValue
    ) = UpdateSharedPrefsWithConfigUseCase(
        keyValueStore,
        config
    )

    @Provides
    @Singleton
    fun proviesDateFactory(): DateFactory = DateFactoryImpl()

    /**
     * ReactNativeHost subclass holding the dependencies its custom packages need; the Application
     * goes only to the superclass constructor.
     */
    class OurRNHost(
        private val bus: FutureEventBus,
        private val configProvider: ConfigProvider,
        private val appExperienceSwitcher: AppExperienceSwitcher,
        private val keyValueStore: KeyValueStore,
        private val realityCheck: IRealityCheck,
        private val realityCheckSessionProvider: IRealityCheckV2SessionProvider,
        private val segmentWrapper: ISegmentWrapper,
        application: Application
    ) : ReactNativeHost(application) {

        // Asks CodePush for the bundle path, which lets an installed CodePush update be loaded
        // instead of the bundle shipped with the app.
        override fun getJSBundleFile(): String {
            return CodePush.getJSBundleFile()
        }

        override fun getJSMainModuleName() = "src/index"

        // Starts from the autolinked packages in PackageList and appends the app's own. Inside
        // apply, plain this is the list, which is why the host is referenced as this@OurRNHost.
        override fun getPackages(): MutableList<ReactPackage> =
            PackageList(this).packages.apply {
                add(NativeViewPackage(configProvider))
                add(NativeAnalyticsPackage(segmentWrapper))
                add(SportsbookConfigPackage(keyValueStore))
                add(ReactNativeRealityChecksPackage(bus, realityCheck, realityCheckSessionProvider))
                add(AppExperiencePackage(appExperienceSwitcher))
                add(SalesforceBridgePackage())
                // Anonymous subclass of the Reanimated package. Inside the object, plain this
                // would be the package itself, so the qualified label is needed to reach the host.
                add(object : ReanimatedPackage() {
                    override fun getReactInstanceManager(reactContext: ReactApplicationContext): ReactInstanceManager {
                        // Hand Reanimated this host's own ReactInstanceManager.
                        return this@OurRNHost.reactInstanceManager
                    }
                })
                add(DataVizWebviewPackage())
                add(SecureContentPackage())
                // The debug tools package receives the host itself rather than any single
                // dependency.
                add(DebugToolsPackage(this@OurRNHost))
            }

        // Developer support is off in every build, so the JS comes from getJSBundleFile rather
        // than from a packager server.
        override fun getUseDeveloperSupport() = false
    }
}
