/*
 * Fills the dependency fields of an already-constructed AWGeolocation object by writing values
 * straight into its fields. The constructor, or the static create method, captures 25 Providers,
 * one per field, and resolves none of them at that point. Each injectMembers call asks every
 * Provider for one value and hands it to a matching static setter, in a fixed order. The static
 * setters are declared alphabetically, and each assigns a single field. They can also be called
 * alone by code that already holds a value. Because fields are written directly, each target field
 * must be non-private and reachable from this package.
 */
package com.cylanix.android.awgeolocation;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.android.awgeolocation.config.IConfigStore;
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager;
import com.cylanix.android.awgeolocation.geocomply.GeoComplyGeolocator;
import com.cylanix.android.awgeolocation.logging.DeviceID;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.logging.IShadowTagToAttributes;
import com.cylanix.android.awgeolocation.network.IDeviceConnectivityManager;
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper;
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;
import com.cylanix.android.awgeolocation.statemanager.ISDKStateManager;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awgeolocation.store.ILicenseNameStore;
import com.cylanix.android.awgeolocation.store.ILicenseStore;
import com.cylanix.android.awgeolocation.store.ILocationStore;
import com.cylanix.android.awgeolocation.store.IProductStore;
import com.cylanix.android.awgeolocation.store.IRegionStore;
import com.cylanix.android.awgeolocation.usecases.ExternalIPAddressUseCase;
import com.cylanix.android.awgeolocation.usecases.GeolocationFailureUseCase;
import com.cylanix.android.awgeolocation.usecases.VendorSwitchboardUseCase;
import com.cylanix.android.awgeolocation.utils.AppLifecycleObserver;
import com.cylanix.android.awgeolocation.xpoint.IXpointManager;
import com.cylanix.android.core.EventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for AWGeolocation. It never creates the instance;
 * it only writes into one handed to it. Whatever builds the object must therefore call
 * injectMembers before anything reads these fields, or they keep their default values.
 */
@DaggerGenerated
@QualifierMetadata
public final class AWGeolocation_MembersInjector implements MembersInjector<AWGeolocation> {
  /**
   * Every field holds a Provider rather than a value, so resolving a dependency waits until
   * injectMembers runs. A Provider that builds a new object on each get() gives every injected
   * instance its own copy, while one that returns a shared object gives them all the same one.
   */
  private final Provider<ILicenseNameStore> licenseNameStoreProvider;

  /**
   * AppConfig is requested as a concrete class rather than through an interface, so its Provider
   * must produce exactly that type or a subclass of it.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  private final Provider<GeolocationFailureUseCase> failureUseCaseProvider;

  private final Provider<ExternalIPAddressUseCase> externalIPAddressUseCaseProvider;

  private final Provider<VendorSwitchboardUseCase> vendorSwitchboardUseCaseProvider;

  private final Provider<GeoComplyGeolocator> geoComplyGeolocatorProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<RetrofitWrapper> retrofitWrapperProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IProductStore> productStoreProvider;

  private final Provider<IDeviceConnectivityManager> deviceConnectivityManagerProvider;

  private final Provider<ILocationStore> locationStoreProvider;

  private final Provider<ILicenseStore> licenseStoreProvider;

  private final Provider<IConfigStore> configStoreProvider;

  /**
   * This class only stores the observer and the process Lifecycle side by side; it registers
   * nothing with either.
   */
  private final Provider<AppLifecycleObserver> lifecycleObserverProvider;

  private final Provider<Lifecycle> processLifecycleProvider;

  /**
   * The Handler is stored as its Provider supplies it; which Looper it posts to is decided by that
   * Provider, not here.
   */
  private final Provider<Handler> mainHandlerProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  private final Provider<ISDKStateManager> sdkStateManagerProvider;

  private final Provider<DeviceID> deviceIDProvider;

  private final Provider<IShadowTagToAttributes> shadowTagToAttributesProvider;

  private final Provider<IXpointManager> xpointManagerProvider;

  /**
   * Stores the 25 Providers without calling any of them, so building the injector triggers no
   * dependency creation. A null Provider goes unnoticed until injectMembers calls get() on it and
   * throws a NullPointerException.
   */
  public AWGeolocation_MembersInjector(
      Provider<ILicenseNameStore> licenseNameStoreProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider,
      Provider<GeolocationFailureUseCase> failureUseCaseProvider,
      Provider<ExternalIPAddressUseCase> externalIPAddressUseCaseProvider,
      Provider<VendorSwitchboardUseCase> vendorSwitchboardUseCaseProvider,
      Provider<GeoComplyGeolocator> geoComplyGeolocatorProvider,
      Provider<EventBus> busProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<RetrofitWrapper> retrofitWrapperProvider,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IDeviceConnectivityManager> deviceConnectivityManagerProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<ILicenseStore> licenseStoreProvider,
      Provider<IConfigStore> configStoreProvider,
      Provider<AppLifecycleObserver> lifecycleObserverProvider,
      Provider<Lifecycle> processLifecycleProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<DeviceID> deviceIDProvider,
      Provider<IShadowTagToAttributes> shadowTagToAttributesProvider,
      Provider<IXpointManager> xpointManagerProvider) {
    // Each field is final and set exactly once here, so the Providers are fixed for the injector's
    // lifetime. Changing a binding means building a new injector.
    this.licenseNameStoreProvider = licenseNameStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.failureUseCaseProvider = failureUseCaseProvider;
    this.externalIPAddressUseCaseProvider = externalIPAddressUseCaseProvider;
    this.vendorSwitchboardUseCaseProvider = vendorSwitchboardUseCaseProvider;
    this.geoComplyGeolocatorProvider = geoComplyGeolocatorProvider;
    this.busProvider = busProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.retrofitWrapperProvider = retrofitWrapperProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.deviceConnectivityManagerProvider = deviceConnectivityManagerProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.licenseStoreProvider = licenseStoreProvider;
    this.configStoreProvider = configStoreProvider;
    this.lifecycleObserverProvider = lifecycleObserverProvider;
    this.processLifecycleProvider = processLifecycleProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
    this.deviceIDProvider = deviceIDProvider;
    this.shadowTagToAttributesProvider = shadowTagToAttributesProvider;
    this.xpointManagerProvider = xpointManagerProvider;
  }

  /**
   * Static factory that takes the same 25 parameters, in the same order as the constructor, and
   * returns the injector typed as the MembersInjector interface. Every Provider has a different
   * type argument, so passing two of them in swapped positions fails at compile time rather than
   * silently filling the wrong field.
   */
  public static MembersInjector<AWGeolocation> create(
      Provider<ILicenseNameStore> licenseNameStoreProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider,
      Provider<GeolocationFailureUseCase> failureUseCaseProvider,
      Provider<ExternalIPAddressUseCase> externalIPAddressUseCaseProvider,
      Provider<VendorSwitchboardUseCase> vendorSwitchboardUseCaseProvider,
      Provider<GeoComplyGeolocator> geoComplyGeolocatorProvider,
      Provider<EventBus> busProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<RetrofitWrapper> retrofitWrapperProvider,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IDeviceConnectivityManager> deviceConnectivityManagerProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<ILicenseStore> licenseStoreProvider,
      Provider<IConfigStore> configStoreProvider,
      Provider<AppLifecycleObserver> lifecycleObserverProvider,
      Provider<Lifecycle> processLifecycleProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<DeviceID> deviceIDProvider,
      Provider<IShadowTagToAttributes> shadowTagToAttributesProvider,
      Provider<IXpointManager> xpointManagerProvider) {
    // Arguments are forwarded by position. Each create call returns a new injector holding its own
    // references to the given Providers.
    return new AWGeolocation_MembersInjector(licenseNameStoreProvider, appConfigProvider, logHandlerProvider, failureUseCaseProvider, externalIPAddressUseCaseProvider, vendorSwitchboardUseCaseProvider, geoComplyGeolocatorProvider, busProvider, sessionStoreProvider, retrofitWrapperProvider, callbackStoreProvider, regionStoreProvider, productStoreProvider, deviceConnectivityManagerProvider, locationStoreProvider, licenseStoreProvider, configStoreProvider, lifecycleObserverProvider, processLifecycleProvider, mainHandlerProvider, featureFlagManagerProvider, sdkStateManagerProvider, deviceIDProvider, shadowTagToAttributesProvider, xpointManagerProvider);
  }

  /**
   * Each static setter below is a plain field write with no null check: passing null leaves that
   * field null, and a later call simply overwrites the earlier value. The annotation records the
   * fully qualified field that the setter targets.
   */
  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.appConfig")
  public static void injectAppConfig(AWGeolocation instance, AppConfig appConfig) {
    // The reference is stored as given, so AWGeolocation shares the same AppConfig object with
    // whoever else holds it.
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.bus")
  public static void injectBus(AWGeolocation instance, EventBus bus) {
    // Like every setter here, this only assigns the field; the instance is not registered with or
    // subscribed to the EventBus at this point.
    instance.bus = bus;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.callbackStore")
  public static void injectCallbackStore(AWGeolocation instance, ICallbackStore callbackStore) {
    instance.callbackStore = callbackStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.configStore")
  public static void injectConfigStore(AWGeolocation instance, IConfigStore configStore) {
    instance.configStore = configStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.deviceConnectivityManager")
  public static void injectDeviceConnectivityManager(AWGeolocation instance,
      IDeviceConnectivityManager deviceConnectivityManager) {
    // Storing the manager does not query connectivity; it is only kept for later use by the
    // instance.
    instance.deviceConnectivityManager = deviceConnectivityManager;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.deviceID")
  public static void injectDeviceID(AWGeolocation instance, DeviceID deviceID) {
    instance.deviceID = deviceID;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.externalIPAddressUseCase")
  public static void injectExternalIPAddressUseCase(AWGeolocation instance,
      ExternalIPAddressUseCase externalIPAddressUseCase) {
    instance.externalIPAddressUseCase = externalIPAddressUseCase;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.failureUseCase")
  public static void injectFailureUseCase(AWGeolocation instance,
      GeolocationFailureUseCase failureUseCase) {
    instance.failureUseCase = failureUseCase;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.featureFlagManager")
  public static void injectFeatureFlagManager(AWGeolocation instance,
      IFeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.geoComplyGeolocator")
  public static void injectGeoComplyGeolocator(AWGeolocation instance,
      GeoComplyGeolocator geoComplyGeolocator) {
    instance.geoComplyGeolocator = geoComplyGeolocator;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.licenseNameStore")
  public static void injectLicenseNameStore(AWGeolocation instance,
      ILicenseNameStore licenseNameStore) {
    instance.licenseNameStore = licenseNameStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.licenseStore")
  public static void injectLicenseStore(AWGeolocation instance, ILicenseStore licenseStore) {
    instance.licenseStore = licenseStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.lifecycleObserver")
  public static void injectLifecycleObserver(AWGeolocation instance,
      AppLifecycleObserver lifecycleObserver) {
    instance.lifecycleObserver = lifecycleObserver;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.locationStore")
  public static void injectLocationStore(AWGeolocation instance, ILocationStore locationStore) {
    instance.locationStore = locationStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.logHandler")
  public static void injectLogHandler(AWGeolocation instance, ILogHandler logHandler) {
    instance.logHandler = logHandler;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.mainHandler")
  public static void injectMainHandler(AWGeolocation instance, Handler mainHandler) {
    // Nothing is posted to the Handler here; the setter only keeps the reference.
    instance.mainHandler = mainHandler;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.processLifecycle")
  public static void injectProcessLifecycle(AWGeolocation instance, Lifecycle processLifecycle) {
    // Assigning the Lifecycle adds no observer to it, even though injectMembers sets
    // lifecycleObserver just before this field.
    instance.processLifecycle = processLifecycle;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.productStore")
  public static void injectProductStore(AWGeolocation instance, IProductStore productStore) {
    instance.productStore = productStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.regionStore")
  public static void injectRegionStore(AWGeolocation instance, IRegionStore regionStore) {
    instance.regionStore = regionStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.retrofitWrapper")
  public static void injectRetrofitWrapper(AWGeolocation instance,
      RetrofitWrapper retrofitWrapper) {
    instance.retrofitWrapper = retrofitWrapper;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.sdkStateManager")
  public static void injectSdkStateManager(AWGeolocation instance,
      ISDKStateManager sdkStateManager) {
    instance.sdkStateManager = sdkStateManager;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.sessionStore")
  public static void injectSessionStore(AWGeolocation instance, IGeolocationSessionStore sessionStore) {
    // A second call replaces the session store reference outright; the previous one is not closed
    // or cleared by this code.
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.shadowTagToAttributes")
  public static void injectShadowTagToAttributes(AWGeolocation instance,
      IShadowTagToAttributes shadowTagToAttributes) {
    instance.shadowTagToAttributes = shadowTagToAttributes;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.vendorSwitchboardUseCase")
  public static void injectVendorSwitchboardUseCase(AWGeolocation instance,
      VendorSwitchboardUseCase vendorSwitchboardUseCase) {
    instance.vendorSwitchboardUseCase = vendorSwitchboardUseCase;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.xpointManager")
  public static void injectXpointManager(AWGeolocation instance, IXpointManager xpointManager) {
    instance.xpointManager = xpointManager;
  }

  /**
   * Runs the 25 setters in the constructor's parameter order, not in the alphabetical order in
   * which they are declared. Each Provider's get() runs just before its own field is written. If
   * one throws, the fields set earlier keep their new values and the later ones keep whatever they
   * held before. Calling injectMembers again on the same instance resolves every Provider anew and
   * reassigns all fields.
   */
  @Override
  public void injectMembers(AWGeolocation instance) {
    // licenseNameStore is resolved first, so any object construction its Provider triggers happens
    // before any other dependency is requested.
    injectLicenseNameStore(instance, licenseNameStoreProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectLogHandler(instance, logHandlerProvider.get());
    injectFailureUseCase(instance, failureUseCaseProvider.get());
    injectExternalIPAddressUseCase(instance, externalIPAddressUseCaseProvider.get());
    injectVendorSwitchboardUseCase(instance, vendorSwitchboardUseCaseProvider.get());
    injectGeoComplyGeolocator(instance, geoComplyGeolocatorProvider.get());
    // Each get() result passes straight into its setter; the injector keeps no reference to it
    // afterwards.
    injectBus(instance, busProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectRetrofitWrapper(instance, retrofitWrapperProvider.get());
    injectCallbackStore(instance, callbackStoreProvider.get());
    injectRegionStore(instance, regionStoreProvider.get());
    injectProductStore(instance, productStoreProvider.get());
    injectDeviceConnectivityManager(instance, deviceConnectivityManagerProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
    injectLicenseStore(instance, licenseStoreProvider.get());
    injectConfigStore(instance, configStoreProvider.get());
    injectLifecycleObserver(instance, lifecycleObserverProvider.get());
    // processLifecycle is requested only after lifecycleObserver has been assigned, following the
    // fixed order described above.
    injectProcessLifecycle(instance, processLifecycleProvider.get());
    injectMainHandler(instance, mainHandlerProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectSdkStateManager(instance, sdkStateManagerProvider.get());
    injectDeviceID(instance, deviceIDProvider.get());
    injectShadowTagToAttributes(instance, shadowTagToAttributesProvider.get());
    // xpointManager is resolved last, so an exception from its Provider leaves every other field
    // already populated on the instance.
    injectXpointManager(instance, xpointManagerProvider.get());
  }
}
