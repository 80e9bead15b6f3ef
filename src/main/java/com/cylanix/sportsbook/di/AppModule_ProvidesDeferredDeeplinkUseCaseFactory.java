package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.push.DeferredDeeplinkUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesDeferredDeeplinkUseCaseFactory implements Factory<DeferredDeeplinkUseCase> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  public AppModule_ProvidesDeferredDeeplinkUseCaseFactory(AppModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public DeferredDeeplinkUseCase get() {
    return providesDeferredDeeplinkUseCase(module, busProvider.get());
  }

  public static AppModule_ProvidesDeferredDeeplinkUseCaseFactory create(AppModule module, Provider<FutureEventBus> busProvider) {
    return new AppModule_ProvidesDeferredDeeplinkUseCaseFactory(module, busProvider);
  }

  public static DeferredDeeplinkUseCase providesDeferredDeeplinkUseCase(AppModule instance, FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeferredDeeplinkUseCase(bus));
  }
}
