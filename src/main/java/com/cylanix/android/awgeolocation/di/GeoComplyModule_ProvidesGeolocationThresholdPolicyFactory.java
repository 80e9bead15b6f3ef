package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.geocomply.IGeolocationThresholdPolicy;
import com.cylanix.sportsbook.core.tools.RetryCounter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies IGeolocationThresholdPolicy from GeoComplyModule.providesGeolocationThresholdPolicy; its inputs are resolved on each get().
 */
@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class GeoComplyModule_ProvidesGeolocationThresholdPolicyFactory implements Factory<IGeolocationThresholdPolicy> {
  private final GeoComplyModule module;

  private final Provider<RetryCounter> retryCounterProvider;

  public GeoComplyModule_ProvidesGeolocationThresholdPolicyFactory(GeoComplyModule module, Provider<RetryCounter> retryCounterProvider) {
    this.module = module;
    this.retryCounterProvider = retryCounterProvider;
  }

  @Override
  public IGeolocationThresholdPolicy get() {
    return providesGeolocationThresholdPolicy(module, retryCounterProvider.get());
  }

  public static GeoComplyModule_ProvidesGeolocationThresholdPolicyFactory create(GeoComplyModule module, Provider<RetryCounter> retryCounterProvider) {
    return new GeoComplyModule_ProvidesGeolocationThresholdPolicyFactory(module, retryCounterProvider);
  }

  public static IGeolocationThresholdPolicy providesGeolocationThresholdPolicy(GeoComplyModule instance, RetryCounter retryCounter) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeolocationThresholdPolicy(retryCounter));
  }
}
