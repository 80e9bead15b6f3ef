/*
 * Supplies the StickyEventBus binding from EventBusModule.providesStickyEventBus, with the same
 * shape as the other bus factories: a stored module, a create() wrapper and a static provision
 * method.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.core.StickyEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class EventBusModule_ProvidesStickyEventBusFactory implements Factory<StickyEventBus> {
  private final EventBusModule module;

  public EventBusModule_ProvidesStickyEventBusFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public StickyEventBus get() {
    return providesStickyEventBus(module);
  }

  public static EventBusModule_ProvidesStickyEventBusFactory create(EventBusModule module) {
    return new EventBusModule_ProvidesStickyEventBusFactory(module);
  }

  /**
   * Static, so it can be used without building a factory; a null from the module raises
   * NullPointerException instead of being returned.
   */
  public static StickyEventBus providesStickyEventBus(EventBusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesStickyEventBus());
  }
}
