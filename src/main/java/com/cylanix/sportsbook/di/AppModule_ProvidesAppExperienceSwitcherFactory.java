package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesAppExperienceSwitcherFactory implements Factory<AppExperienceSwitcher> {
  private final AppModule module;

  private final Provider<EventBus> busProvider;

  public AppModule_ProvidesAppExperienceSwitcherFactory(AppModule module,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public AppExperienceSwitcher get() {
    return providesAppExperienceSwitcher(module, busProvider.get());
  }

  public static AppModule_ProvidesAppExperienceSwitcherFactory create(AppModule module, Provider<EventBus> busProvider) {
    return new AppModule_ProvidesAppExperienceSwitcherFactory(module, busProvider);
  }

  public static AppExperienceSwitcher providesAppExperienceSwitcher(AppModule instance, EventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppExperienceSwitcher(bus));
  }
}
