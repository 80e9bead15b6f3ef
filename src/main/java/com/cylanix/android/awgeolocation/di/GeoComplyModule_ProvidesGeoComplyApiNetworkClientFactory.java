/*
 * Supplies the IGeoComplyApiNetworkClient binding. get() reads an EventBus and a RetrofitWrapper
 * from their providers and passes them, in that order, through the static method to
 * GeoComplyModule.providesGeoComplyApiNetworkClient, which must not return null.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.api.IGeoComplyApiNetworkClient;
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper;
import com.cylanix.android.core.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class GeoComplyModule_ProvidesGeoComplyApiNetworkClientFactory implements Factory<IGeoComplyApiNetworkClient> {
  private final GeoComplyModule module;

  /**
   * Read at each get() call, not at construction, so the client receives whatever bus the provider
   * yields at that moment.
   */
  private final Provider<EventBus> eventBusProvider;

  /**
   * Resolved after the event bus provider in get(), because Java evaluates the arguments left to
   * right.
   */
  private final Provider<RetrofitWrapper> retrofitProvider;

  public GeoComplyModule_ProvidesGeoComplyApiNetworkClientFactory(GeoComplyModule module,
      Provider<EventBus> eventBusProvider, Provider<RetrofitWrapper> retrofitProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IGeoComplyApiNetworkClient get() {
    return providesGeoComplyApiNetworkClient(module, eventBusProvider.get(), retrofitProvider.get());
  }

  public static GeoComplyModule_ProvidesGeoComplyApiNetworkClientFactory create(
      GeoComplyModule module, Provider<EventBus> eventBusProvider,
      Provider<RetrofitWrapper> retrofitProvider) {
    return new GeoComplyModule_ProvidesGeoComplyApiNetworkClientFactory(module, eventBusProvider, retrofitProvider);
  }

  public static IGeoComplyApiNetworkClient providesGeoComplyApiNetworkClient(GeoComplyModule instance,
      EventBus eventBus, RetrofitWrapper retrofitWrapper) {
    // A null client from the module throws NullPointerException here, so consumers of the binding
    // never see null.
    return Preconditions.checkNotNullFromProvides(instance.providesGeoComplyApiNetworkClient(eventBus, retrofitWrapper));
  }
}
