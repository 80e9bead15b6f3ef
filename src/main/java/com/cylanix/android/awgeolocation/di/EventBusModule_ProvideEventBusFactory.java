/*
 * Supplies the EventBus binding from an EventBusModule. get() and the static provideEventBus both
 * call the module's provideEventBus and reject a null result, and create() is a static shortcut
 * for the constructor.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.core.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class EventBusModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final EventBusModule module;

  public EventBusModule_ProvideEventBusFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static EventBusModule_ProvideEventBusFactory create(EventBusModule module) {
    return new EventBusModule_ProvideEventBusFactory(module);
  }

  public static EventBus provideEventBus(EventBusModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of this binding never receive a null bus.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }
}
