/*
 * Supplies an IRegionStore by passing the EventBus obtained from busProvider to
 * SdkModule.providesIRegionStore, and rejects a null result.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.store.IRegionStore;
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
public final class SdkModule_ProvidesIRegionStoreFactory implements Factory<IRegionStore> {
  private final SdkModule module;

  private final Provider<EventBus> busProvider;

  /**
   * Stores the provider without calling it, so no bus is resolved when the factory is created.
   */
  public SdkModule_ProvidesIRegionStoreFactory(SdkModule module, Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public IRegionStore get() {
    // busProvider is consulted on each get(), so the bus is resolved when the store is requested,
    // not when the factory is built.
    return providesIRegionStore(module, busProvider.get());
  }

  public static SdkModule_ProvidesIRegionStoreFactory create(SdkModule module,
      Provider<EventBus> busProvider) {
    return new SdkModule_ProvidesIRegionStoreFactory(module, busProvider);
  }

  public static IRegionStore providesIRegionStore(SdkModule instance, EventBus bus) {
    // A null store returned by the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesIRegionStore(bus));
  }
}
