package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.sportsbook.core.AutoFillPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesAutoFillPresenterFactory implements Factory<AutoFillPresenter> {
  private final AppModule module;

  private final Provider<EventBus> busProvider;

  public AppModule_ProvidesAutoFillPresenterFactory(AppModule module,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public AutoFillPresenter get() {
    return providesAutoFillPresenter(module, busProvider.get());
  }

  public static AppModule_ProvidesAutoFillPresenterFactory create(AppModule module, Provider<EventBus> busProvider) {
    return new AppModule_ProvidesAutoFillPresenterFactory(module, busProvider);
  }

  public static AutoFillPresenter providesAutoFillPresenter(AppModule instance, EventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesAutoFillPresenter(bus));
  }
}
