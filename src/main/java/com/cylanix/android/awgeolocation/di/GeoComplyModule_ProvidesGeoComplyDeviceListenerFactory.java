/*
 * Supplies the GeoComplyClientDeviceConfigListener binding by passing the FutureEventBus from its
 * provider to GeoComplyModule.providesGeoComplyDeviceListener and rejecting a null result.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.core.FutureEventBus;
import com.geocomply.client.GeoComplyClientDeviceConfigListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class GeoComplyModule_ProvidesGeoComplyDeviceListenerFactory implements Factory<GeoComplyClientDeviceConfigListener> {
  private final GeoComplyModule module;

  /**
   * Holds a Provider rather than the bus itself, so the bus is resolved on each get() instead of
   * when the factory is created.
   */
  private final Provider<FutureEventBus> busProvider;

  public GeoComplyModule_ProvidesGeoComplyDeviceListenerFactory(GeoComplyModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public GeoComplyClientDeviceConfigListener get() {
    return providesGeoComplyDeviceListener(module, busProvider.get());
  }

  public static GeoComplyModule_ProvidesGeoComplyDeviceListenerFactory create(GeoComplyModule module,
      Provider<FutureEventBus> busProvider) {
    return new GeoComplyModule_ProvidesGeoComplyDeviceListenerFactory(module, busProvider);
  }

  /**
   * Static entry point that takes an already-resolved bus. get() and any direct caller share its
   * null check, which throws NullPointerException if the module returns null.
   */
  public static GeoComplyClientDeviceConfigListener providesGeoComplyDeviceListener(
      GeoComplyModule instance, FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeoComplyDeviceListener(bus));
  }
}
