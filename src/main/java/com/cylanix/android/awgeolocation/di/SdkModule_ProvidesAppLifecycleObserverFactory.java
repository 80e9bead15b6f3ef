package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.utils.AppLifecycleObserver;
import com.cylanix.android.core.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies AppLifecycleObserver from SdkModule.providesAppLifecycleObserver; its inputs are resolved on each get().
 */
@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesAppLifecycleObserverFactory implements Factory<AppLifecycleObserver> {
  private final SdkModule module;

  private final Provider<FutureEventBus> busProvider;

  public SdkModule_ProvidesAppLifecycleObserverFactory(SdkModule module, Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    return providesAppLifecycleObserver(module, busProvider.get());
  }

  public static SdkModule_ProvidesAppLifecycleObserverFactory create(SdkModule module, Provider<FutureEventBus> busProvider) {
    return new SdkModule_ProvidesAppLifecycleObserverFactory(module, busProvider);
  }

  public static AppLifecycleObserver providesAppLifecycleObserver(SdkModule instance, FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppLifecycleObserver(bus));
  }
}
