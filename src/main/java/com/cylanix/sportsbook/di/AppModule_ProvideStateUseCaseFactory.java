package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.config.StartingUrl;
import com.cylanix.sportsbook.core.data.IStateStore;
import com.cylanix.sportsbook.flows.StateUseCase;
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideStateUseCaseFactory implements Factory<StateUseCase> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<IStateStore> stateStoreProvider;

  private final Provider<SportsBookCookieManager> sportsbookCookieManagerProvider;

  private final Provider<StartingUrl> startingUrlProvider;

  public AppModule_ProvideStateUseCaseFactory(AppModule module,
      Provider<FutureEventBus> busProvider,
      Provider<IStateStore> stateStoreProvider,
      Provider<SportsBookCookieManager> sportsbookCookieManagerProvider,
      Provider<StartingUrl> startingUrlProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.sportsbookCookieManagerProvider = sportsbookCookieManagerProvider;
    this.startingUrlProvider = startingUrlProvider;
  }

  @Override
  public StateUseCase get() {
    return provideStateUseCase(module, busProvider.get(), stateStoreProvider.get(), sportsbookCookieManagerProvider.get(), startingUrlProvider.get());
  }

  public static AppModule_ProvideStateUseCaseFactory create(AppModule module, Provider<FutureEventBus> busProvider, Provider<IStateStore> stateStoreProvider, Provider<SportsBookCookieManager> sportsbookCookieManagerProvider, Provider<StartingUrl> startingUrlProvider) {
    return new AppModule_ProvideStateUseCaseFactory(module, busProvider, stateStoreProvider, sportsbookCookieManagerProvider, startingUrlProvider);
  }

  public static StateUseCase provideStateUseCase(AppModule instance, FutureEventBus bus, IStateStore stateStore, SportsBookCookieManager sportsbookCookieManager, StartingUrl startingUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideStateUseCase(bus, stateStore, sportsbookCookieManager, startingUrl));
  }
}
