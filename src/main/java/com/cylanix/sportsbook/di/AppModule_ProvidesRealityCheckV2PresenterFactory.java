package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.reality.IRealityCheckV2Presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesRealityCheckV2PresenterFactory implements Factory<IRealityCheckV2Presenter> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  public AppModule_ProvidesRealityCheckV2PresenterFactory(AppModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public IRealityCheckV2Presenter get() {
    return providesRealityCheckV2Presenter(module, busProvider.get());
  }

  public static AppModule_ProvidesRealityCheckV2PresenterFactory create(AppModule module, Provider<FutureEventBus> busProvider) {
    return new AppModule_ProvidesRealityCheckV2PresenterFactory(module, busProvider);
  }

  public static IRealityCheckV2Presenter providesRealityCheckV2Presenter(AppModule instance, FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesRealityCheckV2Presenter(bus));
  }
}
