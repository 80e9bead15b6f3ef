/*
 * Supplies an IProductStore by passing the EventBus from busProvider to
 * SdkModule.providesProductStore, and rejects a null result.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.store.IProductStore;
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
public final class SdkModule_ProvidesProductStoreFactory implements Factory<IProductStore> {
  private final SdkModule module;

  private final Provider<EventBus> busProvider;

  /**
   * Only stores the provider, so no bus is resolved when the factory is created.
   */
  public SdkModule_ProvidesProductStoreFactory(SdkModule module,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public IProductStore get() {
    // The bus is fetched from busProvider on each get(), so it is resolved when the store is
    // requested rather than earlier.
    return providesProductStore(module, busProvider.get());
  }

  public static SdkModule_ProvidesProductStoreFactory create(SdkModule module,
      Provider<EventBus> busProvider) {
    return new SdkModule_ProvidesProductStoreFactory(module, busProvider);
  }

  public static IProductStore providesProductStore(SdkModule instance, EventBus bus) {
    // A null store returned by the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesProductStore(bus));
  }
}
