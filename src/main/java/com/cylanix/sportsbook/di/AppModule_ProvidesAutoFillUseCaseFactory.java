package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.arch.prefstore.KeyValueStore;
import com.cylanix.sportsbook.autofill.AutoFillUseCase;
import com.cylanix.sportsbook.core.AutoFillPresenter;
import com.cylanix.sportsbook.core.config.AppStateProvider;
import com.cylanix.sportsbook.core.data.IStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesAutoFillUseCaseFactory implements Factory<AutoFillUseCase> {
  private final AppModule module;

  private final Provider<EventBus> busProvider;

  private final Provider<KeyValueStore> storeProvider;

  private final Provider<AutoFillPresenter> presenterImpProvider;

  private final Provider<IStateStore> stateStoreProvider;

  private final Provider<AppStateProvider> appStateProvider;

  public AppModule_ProvidesAutoFillUseCaseFactory(AppModule module,
      Provider<EventBus> busProvider,
      Provider<KeyValueStore> storeProvider,
      Provider<AutoFillPresenter> presenterImpProvider,
      Provider<IStateStore> stateStoreProvider,
      Provider<AppStateProvider> appStateProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.storeProvider = storeProvider;
    this.presenterImpProvider = presenterImpProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public AutoFillUseCase get() {
    return providesAutoFillUseCase(module, busProvider.get(), storeProvider.get(), presenterImpProvider.get(), stateStoreProvider.get(), appStateProvider.get());
  }

  public static AppModule_ProvidesAutoFillUseCaseFactory create(AppModule module, Provider<EventBus> busProvider, Provider<KeyValueStore> storeProvider, Provider<AutoFillPresenter> presenterImpProvider, Provider<IStateStore> stateStoreProvider, Provider<AppStateProvider> appStateProvider) {
    return new AppModule_ProvidesAutoFillUseCaseFactory(module, busProvider, storeProvider, presenterImpProvider, stateStoreProvider, appStateProvider);
  }

  public static AutoFillUseCase providesAutoFillUseCase(AppModule instance, EventBus bus, KeyValueStore store, AutoFillPresenter presenterImp, IStateStore stateStore, AppStateProvider appState) {
    return Preconditions.checkNotNullFromProvides(instance.providesAutoFillUseCase(bus, store, presenterImp, stateStore, appState));
  }
}
