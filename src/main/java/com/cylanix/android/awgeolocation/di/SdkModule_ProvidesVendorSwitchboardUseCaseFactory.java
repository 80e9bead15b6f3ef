/*
 * Assembles a VendorSwitchboardUseCase from six dependencies: the geolocation API client, a
 * FutureEventBus, the callback store, the log handler, the SDK state manager and the license
 * store. The constructor and create() only store the providers, and nothing is resolved until
 * get(). get() pulls one instance from each provider and passes them all to the module's
 * providesVendorSwitchboardUseCase. The result goes through a null check, and because the factory
 * keeps no built instance, every get() resolves all six providers and calls the module again.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.statemanager.ISDKStateManager;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awgeolocation.store.ILicenseStore;
import com.cylanix.android.awgeolocation.usecases.VendorSwitchboardUseCase;
import com.cylanix.android.core.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata(
    "com.cylanix.android.awgeolocation.di.SdkScope"
)
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesVendorSwitchboardUseCaseFactory implements Factory<VendorSwitchboardUseCase> {
  private final SdkModule module;

  private final Provider<IGeolocationApiNetworkClient> apiClientProvider;

  private final Provider<FutureEventBus> futureEventBusProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  private final Provider<ISDKStateManager> sdkStateManagerProvider;

  private final Provider<ILicenseStore> licenseStoreProvider;

  /**
   * All six provider types differ, so a misordered argument fails to compile rather than silently
   * swapping dependencies.
   */
  public SdkModule_ProvidesVendorSwitchboardUseCaseFactory(SdkModule module,
      Provider<IGeolocationApiNetworkClient> apiClientProvider,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILogHandler> logHandlerProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<ILicenseStore> licenseStoreProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.futureEventBusProvider = futureEventBusProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
    this.licenseStoreProvider = licenseStoreProvider;
  }

  @Override
  public VendorSwitchboardUseCase get() {
    // Providers resolve left to right, from apiClientProvider to licenseStoreProvider. If the
    // callback store provider throws, for example, the log handler, state manager and license
    // store providers are never asked and no use case is built.
    return providesVendorSwitchboardUseCase(module, apiClientProvider.get(), futureEventBusProvider.get(), callbackStoreProvider.get(), logHandlerProvider.get(), sdkStateManagerProvider.get(), licenseStoreProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and offers a static way to build
   * the factory.
   */
  public static SdkModule_ProvidesVendorSwitchboardUseCaseFactory create(SdkModule module,
      Provider<IGeolocationApiNetworkClient> apiClientProvider,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILogHandler> logHandlerProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<ILicenseStore> licenseStoreProvider) {
    return new SdkModule_ProvidesVendorSwitchboardUseCaseFactory(module, apiClientProvider, futureEventBusProvider, callbackStoreProvider, logHandlerProvider, sdkStateManagerProvider, licenseStoreProvider);
  }

  public static VendorSwitchboardUseCase providesVendorSwitchboardUseCase(SdkModule instance,
      IGeolocationApiNetworkClient apiClient, FutureEventBus futureEventBus,
      ICallbackStore callbackStore, ILogHandler logHandler, ISDKStateManager sdkStateManager,
      ILicenseStore licenseStore) {
    // A null from the module method raises NullPointerException instead of handing the caller a
    // missing use case.
    return Preconditions.checkNotNullFromProvides(instance.providesVendorSwitchboardUseCase(apiClient, futureEventBus, callbackStore, logHandler, sdkStateManager, licenseStore));
  }
}
