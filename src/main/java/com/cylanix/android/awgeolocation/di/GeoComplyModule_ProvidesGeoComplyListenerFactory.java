package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.core.FutureEventBus;
import com.geocomply.client.GeoComplyClientListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies GeoComplyClientListener from GeoComplyModule.providesGeoComplyListener; its inputs are resolved on each get().
 */
@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class GeoComplyModule_ProvidesGeoComplyListenerFactory implements Factory<GeoComplyClientListener> {
  private final GeoComplyModule module;

  private final Provider<FutureEventBus> busProvider;

  public GeoComplyModule_ProvidesGeoComplyListenerFactory(GeoComplyModule module, Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public GeoComplyClientListener get() {
    return providesGeoComplyListener(module, busProvider.get());
  }

  public static GeoComplyModule_ProvidesGeoComplyListenerFactory create(GeoComplyModule module, Provider<FutureEventBus> busProvider) {
    return new GeoComplyModule_ProvidesGeoComplyListenerFactory(module, busProvider);
  }

  public static GeoComplyClientListener providesGeoComplyListener(GeoComplyModule instance, FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeoComplyListener(bus));
  }
}
