/*
 * Builds the SDK's object graph and fills the fields of an AWGeolocation instance from it. The
 * Builder collects three modules, requiring SdkModule and creating defaults for the other two,
 * then constructs SdkComponentImpl, whose constructor runs three initialize passes in a fixed
 * order. Each pass wraps module factories in DoubleCheck providers, so each binding yields one
 * cached instance per component, and connects providers to the providers they depend on without
 * creating any object. Objects are created lazily on the first get(), which inject triggers for
 * every field it sets. Two dependency cycles are broken with DelegateFactory placeholders that are
 * bound later in the first pass.
 */
package com.cylanix.android.awgeolocation.di;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.cylanix.android.awgeolocation.AWGeolocation;
import com.cylanix.android.awgeolocation.AWGeolocation_MembersInjector;
import com.cylanix.android.awgeolocation.api.IGeoComplyApiNetworkClient;
import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient;
import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.android.awgeolocation.config.IConfigStore;
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager;
import com.cylanix.android.awgeolocation.geocomply.GeoComplyAPI;
import com.cylanix.android.awgeolocation.geocomply.GeoComplyGeolocator;
import com.cylanix.android.awgeolocation.geocomply.IGeolocationThresholdPolicy;
import com.cylanix.android.awgeolocation.logging.DeviceID;
import com.cylanix.android.awgeolocation.logging.IAttributeProvider;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.logging.IShadowTagToAttributes;
import com.cylanix.android.awgeolocation.network.IDeviceConnectivityManager;
import com.cylanix.android.awgeolocation.permissions.IAppStateProvider;
import com.cylanix.android.awgeolocation.retrofit.IAuthProvider;
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper;
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;
import com.cylanix.android.awgeolocation.statemanager.ISDKStateManager;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awgeolocation.store.IKeyValueStoreManager;
import com.cylanix.android.awgeolocation.store.ILicenseNameStore;
import com.cylanix.android.awgeolocation.store.ILicenseStore;
import com.cylanix.android.awgeolocation.store.ILocationStore;
import com.cylanix.android.awgeolocation.store.IProductStore;
import com.cylanix.android.awgeolocation.store.IRegionStore;
import com.cylanix.android.awgeolocation.usecases.ExternalIPAddressUseCase;
import com.cylanix.android.awgeolocation.usecases.GeoComplyFlowUseCase;
import com.cylanix.android.awgeolocation.usecases.GeoComplyLicenseUseCase;
import com.cylanix.android.awgeolocation.usecases.GeoComplyLocationUseCase;
import com.cylanix.android.awgeolocation.usecases.GeoComplyRequestQueueUseCase;
import com.cylanix.android.awgeolocation.usecases.GeolocationFailureUseCase;
import com.cylanix.android.awgeolocation.usecases.VendorSwitchboardUseCase;
import com.cylanix.android.awgeolocation.utils.AppLifecycleObserver;
import com.cylanix.sportsbook.core.config.AuthStatusChecker;
import com.cylanix.sportsbook.core.tools.RetryCounter;
import com.cylanix.android.awgeolocation.utils.IGeoUtilsDateHelper;
import com.cylanix.android.awgeolocation.xpoint.IXpointClientKeyFetcher;
import com.cylanix.android.awgeolocation.xpoint.IXpointManager;
import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.StickyEventBus;
import com.geocomply.client.GeoComplyClientDeviceConfigListener;
import com.geocomply.client.GeoComplyClientListener;
import com.geocomply.client.GeoComplyClientStopUpdatingListener;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Holds only the builder entry point and the nested implementation; the private constructor below
 * keeps it from being instantiated.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {
  }

  // Each call returns a fresh Builder, so every built component has its own provider set and its
  // own cached instances.
  public static Builder builder() {
    return new Builder();
  }

  // Holds one provider per binding. The instances those providers cache live as long as this
  // object, so two components built separately hold two separate graphs, for example two distinct
  // EventBus objects.
  private static final class SdkComponentImpl implements SdkComponent {
    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * Supplied by SdkModule with no dependencies. It must be assigned before the AppConfig
     * provider, which reads it.
     */
    private Provider<Context> providesConsumingAppContextProvider;

    private Provider<IXpointClientKeyFetcher> providesXpointKeyManagerProvider;

    private Provider<IRegionStore> providesIRegionStoreProvider;

    private Provider<IProductStore> providesProductStoreProvider;

    private Provider<ILicenseNameStore> providesLicenseNameStoreProvider;

    /**
     * EventBus, StickyEventBus and FutureEventBus come from EventBusModule through three separate
     * providers, each cached on its own.
     */
    private Provider<EventBus> provideEventBusProvider;

    private Provider<DeviceID> providesDeviceIDProvider;

    /**
     * Three fields share the IAttributeProvider type and differ only by which module method fills
     * them; the system info provider is built from this one and the battery one.
     */
    private Provider<IAttributeProvider> providesDeviceIDAttributeProvider;

    /**
     * Holds a DelegateFactory rather than a DoubleCheck directly; get() on it throws
     * IllegalStateException until setDelegate runs in initialize.
     */
    private Provider<IFeatureFlagManager> providesFeatureFlagManagerProvider;

    private Provider<AppConfig> providesAppConfigProvider;

    private Provider<ISDKStateManager> providesSDKStateManagerProvider;

    private Provider<IAuthProvider> providesAuthProvider;

    private Provider<IGeolocationSessionStore> providesSessionStoreProvider;

    private Provider<IConfigStore> providesConfigStoreProvider;

    private Provider<IGeolocationThresholdPolicy> providesGeolocationThresholdPolicyProvider;

    private Provider<RetryCounter> providesRetryCounterProvider;

    private Provider<Retrofit> providesRetrofitProvider;

    private Provider<AuthStatusChecker> providesAuthStatusCheckerProvider;

    private Provider<RetrofitWrapper> providesRetrofitWrapperProvider;

    private Provider<IGeolocationApiNetworkClient> providesGeolocationApiNetworkClientProvider;

    private Provider<IKeyValueStoreManager> providesDefaultSharedPrefsProvider;

    private Provider<ILocationStore> providesLocationStoreProvider;

    private Provider<IAppStateProvider> providesAppStateProvider;

    private Provider<GeolocationFailureUseCase> providesGeolocationFailureUseCaseProvider;

    private Provider<GeoComplyFlowUseCase> providesGeoComplyFlowUseCaseProvider;

    private Provider<IGeoUtilsDateHelper> providesDateHelperProvider;

    private Provider<GeoComplyLicenseUseCase> providesGeoComplyLicenseUseCaseProvider;

    private Provider<GeoComplyLocationUseCase> providesGeoComplyLocationUseCaseProvider;

    private Provider<GeoComplyRequestQueueUseCase> providesGeoComplyRequestQueueUseCaseProvider;

    private Provider<GeoComplyClientStopUpdatingListener> providesGeoComplyStopListenerProvider;

    private Provider<GeoComplyClientListener> providesGeoComplyListenerProvider;

    private Provider<GeoComplyClientDeviceConfigListener> providesGeoComplyDeviceListenerProvider;

    private Provider<GeoComplyAPI> provideGeoComplyAPIProvider;

    private Provider<GeoComplyGeolocator> providesGeoComplyGeoLocatorProvider;

    private Provider<ExternalIPAddressUseCase> providesExternalIPAddressUseCaseProvider;

    private Provider<VendorSwitchboardUseCase> providesVendorSwitchboardUseCaseProvider;

    private Provider<IDeviceConnectivityManager> providesDeviceConnectivityManagerProvider;

    private Provider<StickyEventBus> providesStickyEventBusProvider;

    private Provider<FutureEventBus> provideFutureEventBusProvider;

    private Provider<ICallbackStore> providesCallbackStoreProvider;

    private Provider<ILicenseStore> providesLicenseStoreProvider;

    private Provider<IXpointManager> providesXpointManagerProvider;

    private Provider<IGeoComplyApiNetworkClient> providesGeoComplyApiNetworkClientProvider;

    /**
     * Also a DelegateFactory placeholder, which is bound at the end of initialize once all eight
     * of its dependencies exist.
     */
    private Provider<ILogHandler> providesLogHandlerProvider;

    private Provider<AppLifecycleObserver> providesAppLifecycleObserverProvider;

    private Provider<Lifecycle> providesProcessLifecycleProvider;

    private Provider<Handler> providesMainHandlerProvider;

    private Provider<IAttributeProvider> providesSystemInfoProvider;

    private Provider<IAttributeProvider> providesBatteryInfoProvider;

    private Provider<IShadowTagToAttributes> providesShadowTagToAttributesProvider;

    /**
     * The three passes must run in this order because later passes read provider fields assigned
     * by earlier ones. A field read before its assignment would be handed to a factory as null.
     */
    private SdkComponentImpl(SdkModule sdkModule, GeoComplyModule geoComplyModule,
        EventBusModule eventBusModule) {
      initialize(sdkModule, geoComplyModule, eventBusModule);
      initialize2(sdkModule, geoComplyModule, eventBusModule);
      initialize3(sdkModule, geoComplyModule, eventBusModule);
    }

    /**
     * Wires the configuration, storage, feature-flag and logging core, including both placeholder
     * cycles. Both placeholders are bound before this method returns.
     */
    private void initialize(final SdkModule sdkModule, final GeoComplyModule geoComplyModule,
        final EventBusModule eventBusModule) {
      this.providesLicenseNameStoreProvider = DoubleCheck.provider(SdkModule_ProvidesLicenseNameStoreFactory.create(sdkModule));
      this.providesConsumingAppContextProvider = DoubleCheck.provider(SdkModule_ProvidesConsumingAppContextFactory.create(sdkModule));
      // AppConfig takes the context provider, which is why the context line comes first; most
      // later stores and managers depend on AppConfig in turn.
      this.providesAppConfigProvider = DoubleCheck.provider(SdkModule_ProvidesAppConfigFactory.create(sdkModule, providesConsumingAppContextProvider));
      // Log handler and callback store depend on each other; the log handler is bound later
      this.providesLogHandlerProvider = new DelegateFactory<>();
      // The callback store factory only keeps the placeholder. Calling get() on it here, before
      // the log handler is bound further down, would throw.
      this.providesCallbackStoreProvider = DoubleCheck.provider(SdkModule_ProvidesCallbackStoreFactory.create(sdkModule, providesLogHandlerProvider));
      this.providesConfigStoreProvider = DoubleCheck.provider(SdkModule_ProvidesConfigStoreFactory.create(sdkModule));
      this.providesDefaultSharedPrefsProvider = DoubleCheck.provider(SdkModule_ProvidesDefaultSharedPrefsFactory.create(sdkModule, providesAppConfigProvider));
      this.provideEventBusProvider = DoubleCheck.provider(EventBusModule_ProvideEventBusFactory.create(eventBusModule));
      this.providesDeviceIDAttributeProvider = DoubleCheck.provider(SdkModule_ProvidesDeviceIDAttributeProviderFactory.create(sdkModule, providesAppConfigProvider));
      this.providesDeviceIDProvider = DoubleCheck.provider(SdkModule_ProvidesDeviceIDFactory.create(sdkModule, providesDeviceIDAttributeProvider));
      // Feature flag manager and SDK state manager depend on each other
      this.providesFeatureFlagManagerProvider = new DelegateFactory<>();
      // The state manager is wired against the feature-flag placeholder, which is not yet bound.
      this.providesSDKStateManagerProvider = DoubleCheck.provider(SdkModule_ProvidesSDKStateManagerFactory.create(sdkModule, providesFeatureFlagManagerProvider));
      // Binds the real feature-flag provider, which itself consumes the state-manager provider
      // from the previous line, closing the cycle. From here on the placeholder forwards get() to
      // this DoubleCheck.
      DelegateFactory.setDelegate(providesFeatureFlagManagerProvider, DoubleCheck.provider(SdkModule_ProvidesFeatureFlagManagerFactory.create(sdkModule, providesAppConfigProvider, providesDeviceIDProvider, providesSDKStateManagerProvider)));
      // The location store is the first provider to receive the feature-flag placeholder after it
      // has been bound; it also needs the shared-prefs store, which is built from AppConfig.
      this.providesLocationStoreProvider = DoubleCheck.provider(SdkModule_ProvidesLocationStoreFactory.create(sdkModule, providesDefaultSharedPrefsProvider, provideEventBusProvider, providesFeatureFlagManagerProvider));
      this.provideFutureEventBusProvider = DoubleCheck.provider(EventBusModule_ProvideFutureEventBusFactory.create(eventBusModule));
      this.providesAppLifecycleObserverProvider = DoubleCheck.provider(SdkModule_ProvidesAppLifecycleObserverFactory.create(sdkModule, provideFutureEventBusProvider));
      // Battery info is assigned before system info because the system info provider combines the
      // device-ID attribute provider with this one.
      this.providesBatteryInfoProvider = DoubleCheck.provider(SdkModule_ProvidesBatteryInfoFactory.create(sdkModule, providesAppConfigProvider));
      this.providesSystemInfoProvider = DoubleCheck.provider(SdkModule_ProvidesSystemInfoFactory.create(sdkModule, providesDeviceIDAttributeProvider, providesBatteryInfoProvider));
      this.providesShadowTagToAttributesProvider = DoubleCheck.provider(SdkModule_ProvidesShadowTagToAttributesFactory.create(sdkModule));
      // Binding happens last in the pass because the log handler needs eight providers assigned
      // above: callback store, config store, location store, lifecycle observer, system info,
      // feature flags, state manager and shadow-tag mapping. After this line, the placeholder
      // already held by the callback store resolves to this DoubleCheck. A second setDelegate on
      // the same placeholder would throw.
      DelegateFactory.setDelegate(providesLogHandlerProvider, DoubleCheck.provider(SdkModule_ProvidesLogHandlerFactory.create(sdkModule, providesCallbackStoreProvider, providesConfigStoreProvider, providesLocationStoreProvider, providesAppLifecycleObserverProvider, providesSystemInfoProvider, providesFeatureFlagManagerProvider, providesSDKStateManagerProvider, providesShadowTagToAttributesProvider)));
      // The region, product and session stores all take the plain EventBus, not the sticky or
      // future bus.
      this.providesIRegionStoreProvider = DoubleCheck.provider(SdkModule_ProvidesIRegionStoreFactory.create(sdkModule, provideEventBusProvider));
      this.providesProductStoreProvider = DoubleCheck.provider(SdkModule_ProvidesProductStoreFactory.create(sdkModule, provideEventBusProvider));
      this.providesSessionStoreProvider = DoubleCheck.provider(SdkModule_ProvidesSessionStoreFactory.create(sdkModule, provideEventBusProvider));
      this.providesRetryCounterProvider = DoubleCheck.provider(SdkModule_ProvidesRetryCounterFactory.create(sdkModule));
      // The threshold policy comes from GeoComplyModule and receives the retry counter assigned
      // just above.
      this.providesGeolocationThresholdPolicyProvider = DoubleCheck.provider(GeoComplyModule_ProvidesGeolocationThresholdPolicyFactory.create(geoComplyModule, providesRetryCounterProvider));
    }

    /**
     * Wires the network stack, the use cases, the Xpoint classes and the GeoComply classes. Every
     * provider it reads is assigned either in initialize or earlier in this method.
     */
    private void initialize2(final SdkModule sdkModule, final GeoComplyModule geoComplyModule,
        final EventBusModule eventBusModule) {
      // Assigned first in this pass because the failure, switchboard, license and location use
      // cases below all consume it.
      this.providesLicenseStoreProvider = DoubleCheck.provider(SdkModule_ProvidesLicenseStoreFactory.create(sdkModule));
      // The failure use case combines eight providers: future bus, region, product and session
      // stores, threshold policy, callback store, license store and feature flags.
      this.providesGeolocationFailureUseCaseProvider = DoubleCheck.provider(SdkModule_ProvidesGeolocationFailureUseCaseFactory.create(sdkModule, provideFutureEventBusProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesSessionStoreProvider, providesGeolocationThresholdPolicyProvider, providesCallbackStoreProvider, providesLicenseStoreProvider, providesFeatureFlagManagerProvider));
      this.providesAuthProvider = DoubleCheck.provider(SdkModule_ProvidesAuthProviderFactory.create(sdkModule, providesSessionStoreProvider, providesConfigStoreProvider));
      this.providesAuthStatusCheckerProvider = DoubleCheck.provider(SdkModule_ProvidesAuthStatusCheckerFactory.create(sdkModule, provideEventBusProvider));
      // The Retrofit chain must run in order: auth provider (session and config stores) and auth
      // status checker, then Retrofit, then the wrapper, then the network client. Each step takes
      // the provider assigned on the line before it.
      this.providesRetrofitProvider = DoubleCheck.provider(SdkModule_ProvidesRetrofitFactory.create(sdkModule, provideEventBusProvider, providesAuthProvider, providesAuthStatusCheckerProvider, providesConfigStoreProvider));
      this.providesRetrofitWrapperProvider = DoubleCheck.provider(SdkModule_ProvidesRetrofitWrapperFactory.create(sdkModule, providesRetrofitProvider));
      this.providesGeolocationApiNetworkClientProvider = DoubleCheck.provider(SdkModule_ProvidesGeolocationApiNetworkClientFactory.create(sdkModule, provideEventBusProvider, providesRetrofitWrapperProvider));
      // Receives the log-handler placeholder, which is already bound by this point, so get() on it
      // succeeds.
      this.providesExternalIPAddressUseCaseProvider = DoubleCheck.provider(SdkModule_ProvidesExternalIPAddressUseCaseFactory.create(sdkModule, provideFutureEventBusProvider, providesLocationStoreProvider, providesIRegionStoreProvider, providesGeolocationApiNetworkClientProvider, providesLogHandlerProvider));
      this.providesVendorSwitchboardUseCaseProvider = DoubleCheck.provider(SdkModule_ProvidesVendorSwitchboardUseCaseFactory.create(sdkModule, providesGeolocationApiNetworkClientProvider, provideFutureEventBusProvider, providesCallbackStoreProvider, providesLogHandlerProvider, providesSDKStateManagerProvider, providesLicenseStoreProvider));
      this.providesAppStateProvider = DoubleCheck.provider(SdkModule_ProvidesAppStateProviderFactory.create(sdkModule, providesDefaultSharedPrefsProvider, providesAppConfigProvider));
      this.providesStickyEventBusProvider = DoubleCheck.provider(EventBusModule_ProvidesStickyEventBusFactory.create(eventBusModule));
      // The key fetcher reuses the same cached RetrofitWrapper as the geolocation API client.
      this.providesXpointKeyManagerProvider = DoubleCheck.provider(SdkModule_ProvidesXpointKeyManagerFactory.create(sdkModule, providesRetrofitWrapperProvider, providesCallbackStoreProvider));
      // Needs the sticky bus assigned two lines above and the key fetcher from the previous line.
      this.providesXpointManagerProvider = DoubleCheck.provider(SdkModule_ProvidesXpointManagerFactory.create(sdkModule, providesStickyEventBusProvider, providesConfigStoreProvider, providesCallbackStoreProvider, providesAppConfigProvider, providesLogHandlerProvider, providesXpointKeyManagerProvider));
      // The flow use case needs the app-state provider and the Xpoint manager, which is why both
      // are assigned before it.
      this.providesGeoComplyFlowUseCaseProvider = DoubleCheck.provider(GeoComplyModule_ProvidesGeoComplyFlowUseCaseFactory.create(geoComplyModule, provideFutureEventBusProvider, providesAppStateProvider, providesSessionStoreProvider, providesCallbackStoreProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider, providesXpointManagerProvider));
      // A second API client built on the same RetrofitWrapper provider, so both clients share one
      // wrapper instance.
      this.providesGeoComplyApiNetworkClientProvider = DoubleCheck.provider(GeoComplyModule_ProvidesGeoComplyApiNetworkClientFactory.create(geoComplyModule, provideEventBusProvider, providesRetrofitWrapperProvider));
      this.providesGeoComplyLicenseUseCaseProvider = DoubleCheck.provider(GeoComplyModule_ProvidesGeoComplyLicenseUseCaseFactory.create(geoComplyModule, providesGeoComplyApiNetworkClientProvider, provideFutureEventBusProvider, providesLicenseStoreProvider, providesSessionStoreProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesCallbackStoreProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider));
      this.providesDateHelperProvider = DoubleCheck.provider(SdkModule_ProvidesDateHelperFactory.create(sdkModule));
      // Takes twelve providers, including the date helper assigned just above and the license-name
      // store assigned at the start of initialize.
      this.providesGeoComplyLocationUseCaseProvider = DoubleCheck.provider(GeoComplyModule_ProvidesGeoComplyLocationUseCaseFactory.create(geoComplyModule, providesGeoComplyApiNetworkClientProvider, provideFutureEventBusProvider, providesDateHelperProvider, providesLocationStoreProvider, providesLicenseNameStoreProvider, providesSessionStoreProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesCallbackStoreProvider, providesLicenseStoreProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider));
      this.providesGeoComplyRequestQueueUseCaseProvider = DoubleCheck.provider(GeoComplyModule_ProvidesGeoComplyRequestQueueUseCaseFactory.create(geoComplyModule, providesStickyEventBusProvider, providesLogHandlerProvider));
      // The stop, client and device-config listeners are each built from the future bus only. All
      // three must exist before the GeoComplyAPI provider.
      this.providesGeoComplyStopListenerProvider = DoubleCheck.provider(GeoComplyModule_ProvidesGeoComplyStopListenerFactory.create(geoComplyModule, provideFutureEventBusProvider));
      this.providesGeoComplyListenerProvider = DoubleCheck.provider(GeoComplyModule_ProvidesGeoComplyListenerFactory.create(geoComplyModule, provideFutureEventBusProvider));
      this.providesGeoComplyDeviceListenerProvider = DoubleCheck.provider(GeoComplyModule_ProvidesGeoComplyDeviceListenerFactory.create(geoComplyModule, provideFutureEventBusProvider));
      // GeoComplyAPI is given the sticky bus and the three listeners above, along with the
      // callback store, AppConfig and the log handler.
      this.provideGeoComplyAPIProvider = DoubleCheck.provider(GeoComplyModule_ProvideGeoComplyAPIFactory.create(geoComplyModule, providesStickyEventBusProvider, providesGeoComplyStopListenerProvider, providesGeoComplyListenerProvider, providesGeoComplyDeviceListenerProvider, providesCallbackStoreProvider, providesAppConfigProvider, providesLogHandlerProvider));
      // The geolocator aggregates the flow, license, location and request-queue use cases, the
      // GeoComplyAPI and the plain EventBus. It must therefore be the last GeoComply binding
      // wired.
      this.providesGeoComplyGeoLocatorProvider = DoubleCheck.provider(GeoComplyModule_ProvidesGeoComplyGeoLocatorFactory.create(geoComplyModule, providesGeoComplyFlowUseCaseProvider, providesGeoComplyLicenseUseCaseProvider, providesGeoComplyLocationUseCaseProvider, providesGeoComplyRequestQueueUseCaseProvider, provideGeoComplyAPIProvider, provideEventBusProvider));
      this.providesDeviceConnectivityManagerProvider = DoubleCheck.provider(SdkModule_ProvidesDeviceConnectivityManagerFactory.create(sdkModule, provideFutureEventBusProvider, providesAppConfigProvider));
    }

    /**
     * Wires the process lifecycle and main-thread Handler; neither takes another provider, so
     * their position after the other passes does not matter.
     */
    private void initialize3(final SdkModule sdkModule, final GeoComplyModule geoComplyModule,
        final EventBusModule eventBusModule) {
      this.providesProcessLifecycleProvider = DoubleCheck.provider(SdkModule_ProvidesProcessLifecycleFactory.create(sdkModule));
      this.providesMainHandlerProvider = DoubleCheck.provider(SdkModule_ProvidesMainHandlerFactory.create(sdkModule));
    }

    /**
     * Calls get() on 25 providers in turn and passes each result to a members-injector setter. The
     * first get() on a binding creates it, together with any dependencies not yet created, and
     * later calls return the cached object. For example, the log handler fetched third already
     * forces creation of the feature-flag and state managers, so the later feature-flag get() only
     * reads the cache. If a module method throws, injection stops part-way and the fields set
     * before it stay set.
     */
    @CanIgnoreReturnValue
    private AWGeolocation injectAWGeolocation(AWGeolocation instance) {
      AWGeolocation_MembersInjector.injectLicenseNameStore(instance, providesLicenseNameStoreProvider.get());
      AWGeolocation_MembersInjector.injectAppConfig(instance, providesAppConfigProvider.get());
      // Resolves through the DelegateFactory to the DoubleCheck bound in initialize. Creating the
      // handler also creates the callback store, which receives the same placeholder.
      AWGeolocation_MembersInjector.injectLogHandler(instance, providesLogHandlerProvider.get());
      AWGeolocation_MembersInjector.injectFailureUseCase(instance, providesGeolocationFailureUseCaseProvider.get());
      AWGeolocation_MembersInjector.injectExternalIPAddressUseCase(instance, providesExternalIPAddressUseCaseProvider.get());
      AWGeolocation_MembersInjector.injectVendorSwitchboardUseCase(instance, providesVendorSwitchboardUseCaseProvider.get());
      AWGeolocation_MembersInjector.injectGeoComplyGeolocator(instance, providesGeoComplyGeoLocatorProvider.get());
      AWGeolocation_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      AWGeolocation_MembersInjector.injectSessionStore(instance, providesSessionStoreProvider.get());
      AWGeolocation_MembersInjector.injectRetrofitWrapper(instance, providesRetrofitWrapperProvider.get());
      AWGeolocation_MembersInjector.injectCallbackStore(instance, providesCallbackStoreProvider.get());
      AWGeolocation_MembersInjector.injectRegionStore(instance, providesIRegionStoreProvider.get());
      AWGeolocation_MembersInjector.injectProductStore(instance, providesProductStoreProvider.get());
      AWGeolocation_MembersInjector.injectDeviceConnectivityManager(instance, providesDeviceConnectivityManagerProvider.get());
      AWGeolocation_MembersInjector.injectLocationStore(instance, providesLocationStoreProvider.get());
      AWGeolocation_MembersInjector.injectLicenseStore(instance, providesLicenseStoreProvider.get());
      AWGeolocation_MembersInjector.injectConfigStore(instance, providesConfigStoreProvider.get());
      AWGeolocation_MembersInjector.injectLifecycleObserver(instance, providesAppLifecycleObserverProvider.get());
      AWGeolocation_MembersInjector.injectProcessLifecycle(instance, providesProcessLifecycleProvider.get());
      AWGeolocation_MembersInjector.injectMainHandler(instance, providesMainHandlerProvider.get());
      AWGeolocation_MembersInjector.injectFeatureFlagManager(instance, providesFeatureFlagManagerProvider.get());
      AWGeolocation_MembersInjector.injectSdkStateManager(instance, providesSDKStateManagerProvider.get());
      AWGeolocation_MembersInjector.injectDeviceID(instance, providesDeviceIDProvider.get());
      AWGeolocation_MembersInjector.injectShadowTagToAttributes(instance, providesShadowTagToAttributesProvider.get());
      AWGeolocation_MembersInjector.injectXpointManager(instance, providesXpointManagerProvider.get());
      return instance;
    }

    /**
     * Fills the given instance in place. A second AWGeolocation injected from the same component
     * receives the very same cached objects.
     */
    @Override
    public void inject(AWGeolocation awGeolocation) {
      injectAWGeolocation(awGeolocation);
    }
  }

  // Setters may be called in any order and more than once, and the last value set wins. Nothing is
  // validated until build.
  public static final class Builder {
    private SdkModule sdkModule;

    private GeoComplyModule geoComplyModule;

    private EventBusModule eventBusModule;

    private Builder() {
    }

    public Builder sdkModule(SdkModule sdkModule) {
      // checkNotNull throws NullPointerException on null, so a null module never reaches build.
      // The same holds for the other two setters; to get a default module, skip the setter
      // instead.
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    public Builder geoComplyModule(GeoComplyModule geoComplyModule) {
      this.geoComplyModule = Preconditions.checkNotNull(geoComplyModule);
      return this;
    }

    public Builder eventBusModule(EventBusModule eventBusModule) {
      this.eventBusModule = Preconditions.checkNotNull(eventBusModule);
      return this;
    }

    /**
     * The builder's fields are not cleared, so calling build twice yields two components that
     * share the module objects but keep separate singleton caches.
     */
    public SdkComponent build() {
      // Throws IllegalStateException when sdkModule was never set, because only SdkModule has no
      // default.
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      // Falls back to the no-argument constructor when no GeoComplyModule was supplied.
      // EventBusModule is defaulted the same way just below.
      if (geoComplyModule == null) {
        this.geoComplyModule = new GeoComplyModule();
      }
      if (eventBusModule == null) {
        this.eventBusModule = new EventBusModule();
      }
      // Construction runs all three initialize passes immediately, but no bound object is created
      // until inject calls get().
      return new SdkComponentImpl(sdkModule, geoComplyModule, eventBusModule);
    }
  }
}
