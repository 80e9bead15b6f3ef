package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.api.IGeoComplyApiNetworkClient;
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awgeolocation.store.ILicenseNameStore;
import com.cylanix.android.awgeolocation.store.ILicenseStore;
import com.cylanix.android.awgeolocation.store.ILocationStore;
import com.cylanix.android.awgeolocation.store.IProductStore;
import com.cylanix.android.awgeolocation.store.IRegionStore;
import com.cylanix.android.awgeolocation.usecases.GeoComplyLocationUseCase;
import com.cylanix.android.awgeolocation.utils.IGeoUtilsDateHelper;
import com.cylanix.android.core.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies GeoComplyLocationUseCase from GeoComplyModule.providesGeoComplyLocationUseCase; its inputs are resolved on each get().
 */
@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class GeoComplyModule_ProvidesGeoComplyLocationUseCaseFactory implements Factory<GeoComplyLocationUseCase> {
  private final GeoComplyModule module;

  private final Provider<IGeoComplyApiNetworkClient> apiClientProvider;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<IGeoUtilsDateHelper> dateHelperProvider;

  private final Provider<ILocationStore> locationStoreProvider;

  private final Provider<ILicenseNameStore> licenseNameStoreProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IProductStore> productStoreProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<ILicenseStore> licenseStoreProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  public GeoComplyModule_ProvidesGeoComplyLocationUseCaseFactory(GeoComplyModule module, Provider<IGeoComplyApiNetworkClient> apiClientProvider, Provider<FutureEventBus> busProvider, Provider<IGeoUtilsDateHelper> dateHelperProvider, Provider<ILocationStore> locationStoreProvider, Provider<ILicenseNameStore> licenseNameStoreProvider, Provider<IGeolocationSessionStore> sessionStoreProvider, Provider<IRegionStore> regionStoreProvider, Provider<IProductStore> productStoreProvider, Provider<ICallbackStore> callbackStoreProvider, Provider<ILicenseStore> licenseStoreProvider, Provider<ILogHandler> logHandlerProvider, Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.busProvider = busProvider;
    this.dateHelperProvider = dateHelperProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.licenseNameStoreProvider = licenseNameStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.licenseStoreProvider = licenseStoreProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public GeoComplyLocationUseCase get() {
    return providesGeoComplyLocationUseCase(module, apiClientProvider.get(), busProvider.get(), dateHelperProvider.get(), locationStoreProvider.get(), licenseNameStoreProvider.get(), sessionStoreProvider.get(), regionStoreProvider.get(), productStoreProvider.get(), callbackStoreProvider.get(), licenseStoreProvider.get(), logHandlerProvider.get(), featureFlagManagerProvider.get());
  }

  public static GeoComplyModule_ProvidesGeoComplyLocationUseCaseFactory create(GeoComplyModule module, Provider<IGeoComplyApiNetworkClient> apiClientProvider, Provider<FutureEventBus> busProvider, Provider<IGeoUtilsDateHelper> dateHelperProvider, Provider<ILocationStore> locationStoreProvider, Provider<ILicenseNameStore> licenseNameStoreProvider, Provider<IGeolocationSessionStore> sessionStoreProvider, Provider<IRegionStore> regionStoreProvider, Provider<IProductStore> productStoreProvider, Provider<ICallbackStore> callbackStoreProvider, Provider<ILicenseStore> licenseStoreProvider, Provider<ILogHandler> logHandlerProvider, Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    return new GeoComplyModule_ProvidesGeoComplyLocationUseCaseFactory(module, apiClientProvider, busProvider, dateHelperProvider, locationStoreProvider, licenseNameStoreProvider, sessionStoreProvider, regionStoreProvider, productStoreProvider, callbackStoreProvider, licenseStoreProvider, logHandlerProvider, featureFlagManagerProvider);
  }

  public static GeoComplyLocationUseCase providesGeoComplyLocationUseCase(GeoComplyModule instance, IGeoComplyApiNetworkClient apiClient, FutureEventBus bus, IGeoUtilsDateHelper dateHelper, ILocationStore locationStore, ILicenseNameStore licenseNameStore, IGeolocationSessionStore sessionStore, IRegionStore regionStore, IProductStore productStore, ICallbackStore callbackStore, ILicenseStore licenseStore, ILogHandler logHandler, IFeatureFlagManager featureFlagManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeoComplyLocationUseCase(apiClient, bus, dateHelper, locationStore, licenseNameStore, sessionStore, regionStore, productStore, callbackStore, licenseStore, logHandler, featureFlagManager));
  }
}
