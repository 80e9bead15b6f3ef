package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.accesscontrol.RestrictNonUSAccessUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FlavourConfigModule_ProvidesRestrictNonUSAccessUseCaseFactory implements Factory<RestrictNonUSAccessUseCase> {
  private final FlavourConfigModule module;

  private final Provider<FutureEventBus> busProvider;

  public FlavourConfigModule_ProvidesRestrictNonUSAccessUseCaseFactory(FlavourConfigModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public RestrictNonUSAccessUseCase get() {
    return providesRestrictNonUSAccessUseCase(module, busProvider.get());
  }

  public static FlavourConfigModule_ProvidesRestrictNonUSAccessUseCaseFactory create(FlavourConfigModule module, Provider<FutureEventBus> busProvider) {
    return new FlavourConfigModule_ProvidesRestrictNonUSAccessUseCaseFactory(module, busProvider);
  }

  public static RestrictNonUSAccessUseCase providesRestrictNonUSAccessUseCase(FlavourConfigModule instance, FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesRestrictNonUSAccessUseCase(bus));
  }
}
