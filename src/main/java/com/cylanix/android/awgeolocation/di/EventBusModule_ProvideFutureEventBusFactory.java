/*
 * Supplies the FutureEventBus binding by delegating to EventBusModule.provideFutureEventBus. get()
 * routes through the static method so both paths share the same null check.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.core.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class EventBusModule_ProvideFutureEventBusFactory implements Factory<FutureEventBus> {
  private final EventBusModule module;

  public EventBusModule_ProvideFutureEventBusFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public FutureEventBus get() {
    // No instance is cached here: each get() call invokes the module method again, so sharing one
    // bus per scope has to come from whatever holds this factory.
    return provideFutureEventBus(module);
  }

  public static EventBusModule_ProvideFutureEventBusFactory create(EventBusModule module) {
    return new EventBusModule_ProvideFutureEventBusFactory(module);
  }

  public static FutureEventBus provideFutureEventBus(EventBusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFutureEventBus());
  }
}
