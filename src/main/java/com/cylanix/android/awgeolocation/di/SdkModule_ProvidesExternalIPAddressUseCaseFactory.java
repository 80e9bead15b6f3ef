/*
 * Supplies an ExternalIPAddressUseCase that the module assembles from five collaborators: a
 * FutureEventBus, the location store, the region store, the geolocation API network client and a
 * log handler. get() resolves each one from its own provider and passes them, with the module, to
 * the static helper. That helper calls providesExternalIPAddressUseCase and throws on a null
 * result. The constructor only stores the providers, so none of the collaborators is created until
 * get() runs. create and the static helper take their arguments in the same order as the
 * constructor and the module method.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.store.ILocationStore;
import com.cylanix.android.awgeolocation.store.IRegionStore;
import com.cylanix.android.awgeolocation.usecases.ExternalIPAddressUseCase;
import com.cylanix.android.core.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesExternalIPAddressUseCaseFactory implements Factory<ExternalIPAddressUseCase> {
  private final SdkModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<ILocationStore> locationStoreProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  /**
   * Network client the use case receives. Like the other providers, it is only read inside get().
   */
  private final Provider<IGeolocationApiNetworkClient> apiNetworkClientProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  public SdkModule_ProvidesExternalIPAddressUseCaseFactory(SdkModule module,
      Provider<FutureEventBus> busProvider, Provider<ILocationStore> locationStoreProvider,
      Provider<IRegionStore> regionStoreProvider,
      Provider<IGeolocationApiNetworkClient> apiNetworkClientProvider,
      Provider<ILogHandler> logHandlerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.apiNetworkClientProvider = apiNetworkClientProvider;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public ExternalIPAddressUseCase get() {
    // Providers are asked left to right: bus, location store, region store, network client, then
    // log handler. If one throws, the ones after it are not called and no use case is built. Each
    // successful call builds a new use case.
    return providesExternalIPAddressUseCase(module, busProvider.get(), locationStoreProvider.get(), regionStoreProvider.get(), apiNetworkClientProvider.get(), logHandlerProvider.get());
  }

  public static SdkModule_ProvidesExternalIPAddressUseCaseFactory create(SdkModule module,
      Provider<FutureEventBus> busProvider, Provider<ILocationStore> locationStoreProvider,
      Provider<IRegionStore> regionStoreProvider,
      Provider<IGeolocationApiNetworkClient> apiNetworkClientProvider,
      Provider<ILogHandler> logHandlerProvider) {
    return new SdkModule_ProvidesExternalIPAddressUseCaseFactory(module, busProvider, locationStoreProvider, regionStoreProvider, apiNetworkClientProvider, logHandlerProvider);
  }

  public static ExternalIPAddressUseCase providesExternalIPAddressUseCase(SdkModule instance,
      FutureEventBus bus, ILocationStore locationStore, IRegionStore regionStore,
      IGeolocationApiNetworkClient apiNetworkClient, ILogHandler logHandler) {
    return Preconditions.checkNotNullFromProvides(instance.providesExternalIPAddressUseCase(bus, locationStore, regionStore, apiNetworkClient, logHandler));
  }
}
