package com.cylanix.sportsbook.di;

import com.cylanix.android.core.StickyEventBus;
import com.cylanix.android.realitycheck.client.IRealityCheckCallback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RCModule_ProvideIRealityCheckCallbackFactory implements Factory<IRealityCheckCallback> {
  private final RCModule module;

  private final Provider<StickyEventBus> busProvider;

  public RCModule_ProvideIRealityCheckCallbackFactory(RCModule module,
      Provider<StickyEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public IRealityCheckCallback get() {
    return provideIRealityCheckCallback(module, busProvider.get());
  }

  public static RCModule_ProvideIRealityCheckCallbackFactory create(RCModule module, Provider<StickyEventBus> busProvider) {
    return new RCModule_ProvideIRealityCheckCallbackFactory(module, busProvider);
  }

  public static IRealityCheckCallback provideIRealityCheckCallback(RCModule instance, StickyEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.provideIRealityCheckCallback(bus));
  }
}
