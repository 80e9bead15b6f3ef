package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.sportsbook.deeplinks.DeepLinkHandler;
import com.cylanix.sportsbook.deeplinks.DeeplinkDispatcherUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesDeeplinkDispatcherUseCaseFactory implements Factory<DeeplinkDispatcherUseCase> {
  private final AppModule module;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private final Provider<EventBus> busProvider;

  public AppModule_ProvidesDeeplinkDispatcherUseCaseFactory(AppModule module,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DeeplinkDispatcherUseCase get() {
    return providesDeeplinkDispatcherUseCase(module, deepLinkHandlerProvider.get(), busProvider.get());
  }

  public static AppModule_ProvidesDeeplinkDispatcherUseCaseFactory create(AppModule module, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<EventBus> busProvider) {
    return new AppModule_ProvidesDeeplinkDispatcherUseCaseFactory(module, deepLinkHandlerProvider, busProvider);
  }

  public static DeeplinkDispatcherUseCase providesDeeplinkDispatcherUseCase(AppModule instance, DeepLinkHandler deepLinkHandler, EventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeeplinkDispatcherUseCase(deepLinkHandler, bus));
  }
}
