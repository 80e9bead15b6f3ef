package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.core.FutureEventBus;
import com.geocomply.client.GeoComplyClientStopUpdatingListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies GeoComplyClientStopUpdatingListener from GeoComplyModule.providesGeoComplyStopListener; its inputs are resolved on each get().
 */
@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class GeoComplyModule_ProvidesGeoComplyStopListenerFactory implements Factory<GeoComplyClientStopUpdatingListener> {
  private final GeoComplyModule module;

  private final Provider<FutureEventBus> busProvider;

  public GeoComplyModule_ProvidesGeoComplyStopListenerFactory(GeoComplyModule module, Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public GeoComplyClientStopUpdatingListener get() {
    return providesGeoComplyStopListener(module, busProvider.get());
  }

  public static GeoComplyModule_ProvidesGeoComplyStopListenerFactory create(GeoComplyModule module, Provider<FutureEventBus> busProvider) {
    return new GeoComplyModule_ProvidesGeoComplyStopListenerFactory(module, busProvider);
  }

  public static GeoComplyClientStopUpdatingListener providesGeoComplyStopListener(GeoComplyModule instance, FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeoComplyStopListener(bus));
  }
}
