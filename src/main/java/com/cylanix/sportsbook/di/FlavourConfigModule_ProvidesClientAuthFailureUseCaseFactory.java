package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.sportsbook.updates.ClientAuthFailureUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FlavourConfigModule_ProvidesClientAuthFailureUseCaseFactory implements Factory<ClientAuthFailureUseCase> {
  private final FlavourConfigModule module;

  private final Provider<EventBus> busProvider;

  public FlavourConfigModule_ProvidesClientAuthFailureUseCaseFactory(FlavourConfigModule module,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public ClientAuthFailureUseCase get() {
    return providesClientAuthFailureUseCase(module, busProvider.get());
  }

  public static FlavourConfigModule_ProvidesClientAuthFailureUseCaseFactory create(FlavourConfigModule module, Provider<EventBus> busProvider) {
    return new FlavourConfigModule_ProvidesClientAuthFailureUseCaseFactory(module, busProvider);
  }

  public static ClientAuthFailureUseCase providesClientAuthFailureUseCase(FlavourConfigModule instance, EventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesClientAuthFailureUseCase(bus));
  }
}
