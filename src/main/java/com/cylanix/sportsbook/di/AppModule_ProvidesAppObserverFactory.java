package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.config.AppLifecycleObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesAppObserverFactory implements Factory<AppLifecycleObserver> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  public AppModule_ProvidesAppObserverFactory(AppModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    return providesAppObserver(module, busProvider.get());
  }

  public static AppModule_ProvidesAppObserverFactory create(AppModule module, Provider<FutureEventBus> busProvider) {
    return new AppModule_ProvidesAppObserverFactory(module, busProvider);
  }

  public static AppLifecycleObserver providesAppObserver(AppModule instance, FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppObserver(bus));
  }
}
