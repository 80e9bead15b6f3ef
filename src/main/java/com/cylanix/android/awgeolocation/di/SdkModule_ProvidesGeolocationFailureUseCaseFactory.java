/*
 * Builds a GeolocationFailureUseCase from eight dependencies: a FutureEventBus, the region,
 * product, session, callback and license stores, a threshold policy and a feature flag manager.
 * The constructor and the static create only capture the module and the eight providers, without
 * calling any of them. get() resolves every provider and forwards the values by position, through
 * the static helper, to SdkModule.providesGeolocationFailureUseCase. The static helper can also be
 * called directly with ready instances when no providers are at hand.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager;
import com.cylanix.android.awgeolocation.geocomply.IGeolocationThresholdPolicy;
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awgeolocation.store.ILicenseStore;
import com.cylanix.android.awgeolocation.store.IProductStore;
import com.cylanix.android.awgeolocation.store.IRegionStore;
import com.cylanix.android.awgeolocation.usecases.GeolocationFailureUseCase;
import com.cylanix.android.core.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records SdkScope as the binding's scope. The factory itself holds no built use case, so each
 * get() returns whatever the module method produces on that call.
 */
@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesGeolocationFailureUseCaseFactory implements Factory<GeolocationFailureUseCase> {
  private final SdkModule module;

  private final Provider<FutureEventBus> futureEventBusProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IProductStore> productStoreProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<IGeolocationThresholdPolicy> thresholdPolicyProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<ILicenseStore> licenseStoreProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  /**
   * Only stores the providers. Creating this factory therefore does not construct any store,
   * policy or bus.
   */
  public SdkModule_ProvidesGeolocationFailureUseCaseFactory(SdkModule module,
      Provider<FutureEventBus> futureEventBusProvider, Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IGeolocationThresholdPolicy> thresholdPolicyProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILicenseStore> licenseStoreProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    this.module = module;
    this.futureEventBusProvider = futureEventBusProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.thresholdPolicyProvider = thresholdPolicyProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.licenseStoreProvider = licenseStoreProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public GeolocationFailureUseCase get() {
    // Java evaluates these arguments left to right, so on each get() the providers run from
    // futureEventBus through featureFlagManager. Any construction side effects of those
    // dependencies happen in that order.
    return providesGeolocationFailureUseCase(module, futureEventBusProvider.get(), regionStoreProvider.get(), productStoreProvider.get(), sessionStoreProvider.get(), thresholdPolicyProvider.get(), callbackStoreProvider.get(), licenseStoreProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same nine arguments in the same order.
   */
  public static SdkModule_ProvidesGeolocationFailureUseCaseFactory create(SdkModule module,
      Provider<FutureEventBus> futureEventBusProvider, Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IGeolocationThresholdPolicy> thresholdPolicyProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILicenseStore> licenseStoreProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    return new SdkModule_ProvidesGeolocationFailureUseCaseFactory(module, futureEventBusProvider, regionStoreProvider, productStoreProvider, sessionStoreProvider, thresholdPolicyProvider, callbackStoreProvider, licenseStoreProvider, featureFlagManagerProvider);
  }

  public static GeolocationFailureUseCase providesGeolocationFailureUseCase(SdkModule instance,
      FutureEventBus futureEventBus, IRegionStore regionStore, IProductStore productStore,
      IGeolocationSessionStore sessionStore, IGeolocationThresholdPolicy thresholdPolicy,
      ICallbackStore callbackStore, ILicenseStore licenseStore,
      IFeatureFlagManager featureFlagManager) {
    // Throws a NullPointerException if the module returns null, so a missing use case fails at the
    // point of injection.
    return Preconditions.checkNotNullFromProvides(instance.providesGeolocationFailureUseCase(futureEventBus, regionStore, productStore, sessionStore, thresholdPolicy, callbackStore, licenseStore, featureFlagManager));
  }
}
