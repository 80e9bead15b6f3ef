package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.api.IGeoComplyApiNetworkClient;
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awgeolocation.store.ILicenseStore;
import com.cylanix.android.awgeolocation.store.IProductStore;
import com.cylanix.android.awgeolocation.store.IRegionStore;
import com.cylanix.android.awgeolocation.usecases.GeoComplyLicenseUseCase;
import com.cylanix.android.core.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies GeoComplyLicenseUseCase from GeoComplyModule.providesGeoComplyLicenseUseCase; its inputs are resolved on each get().
 */
@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class GeoComplyModule_ProvidesGeoComplyLicenseUseCaseFactory implements Factory<GeoComplyLicenseUseCase> {
  private final GeoComplyModule module;

  private final Provider<IGeoComplyApiNetworkClient> apiClientProvider;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<ILicenseStore> licenseStoreProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IProductStore> productStoreProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  public GeoComplyModule_ProvidesGeoComplyLicenseUseCaseFactory(GeoComplyModule module, Provider<IGeoComplyApiNetworkClient> apiClientProvider, Provider<FutureEventBus> busProvider, Provider<ILicenseStore> licenseStoreProvider, Provider<IGeolocationSessionStore> sessionStoreProvider, Provider<IRegionStore> regionStoreProvider, Provider<IProductStore> productStoreProvider, Provider<ICallbackStore> callbackStoreProvider, Provider<ILogHandler> logHandlerProvider, Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.busProvider = busProvider;
    this.licenseStoreProvider = licenseStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public GeoComplyLicenseUseCase get() {
    return providesGeoComplyLicenseUseCase(module, apiClientProvider.get(), busProvider.get(), licenseStoreProvider.get(), sessionStoreProvider.get(), regionStoreProvider.get(), productStoreProvider.get(), callbackStoreProvider.get(), logHandlerProvider.get(), featureFlagManagerProvider.get());
  }

  public static GeoComplyModule_ProvidesGeoComplyLicenseUseCaseFactory create(GeoComplyModule module, Provider<IGeoComplyApiNetworkClient> apiClientProvider, Provider<FutureEventBus> busProvider, Provider<ILicenseStore> licenseStoreProvider, Provider<IGeolocationSessionStore> sessionStoreProvider, Provider<IRegionStore> regionStoreProvider, Provider<IProductStore> productStoreProvider, Provider<ICallbackStore> callbackStoreProvider, Provider<ILogHandler> logHandlerProvider, Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    return new GeoComplyModule_ProvidesGeoComplyLicenseUseCaseFactory(module, apiClientProvider, busProvider, licenseStoreProvider, sessionStoreProvider, regionStoreProvider, productStoreProvider, callbackStoreProvider, logHandlerProvider, featureFlagManagerProvider);
  }

  public static GeoComplyLicenseUseCase providesGeoComplyLicenseUseCase(GeoComplyModule instance, IGeoComplyApiNetworkClient apiClient, FutureEventBus bus, ILicenseStore licenseStore, IGeolocationSessionStore sessionStore, IRegionStore regionStore, IProductStore productStore, ICallbackStore callbackStore, ILogHandler logHandler, IFeatureFlagManager featureFlagManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeoComplyLicenseUseCase(apiClient, bus, licenseStore, sessionStore, regionStore, productStore, callbackStore, logHandler, featureFlagManager));
  }
}
