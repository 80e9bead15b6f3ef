package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.PermissionsPresenter;
import com.cylanix.sportsbook.core.config.AppStateProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PermissionsModule_ProvidesPermissionsPresenterFactory implements Factory<PermissionsPresenter> {
  private final PermissionsModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<AppStateProvider> appStateProvider;

  public PermissionsModule_ProvidesPermissionsPresenterFactory(PermissionsModule module,
      Provider<FutureEventBus> busProvider,
      Provider<AppStateProvider> appStateProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public PermissionsPresenter get() {
    return providesPermissionsPresenter(module, busProvider.get(), appStateProvider.get());
  }

  public static PermissionsModule_ProvidesPermissionsPresenterFactory create(PermissionsModule module, Provider<FutureEventBus> busProvider, Provider<AppStateProvider> appStateProvider) {
    return new PermissionsModule_ProvidesPermissionsPresenterFactory(module, busProvider, appStateProvider);
  }

  public static PermissionsPresenter providesPermissionsPresenter(PermissionsModule instance, FutureEventBus bus, AppStateProvider appState) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionsPresenter(bus, appState));
  }
}
