package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.config.StartingUrl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UIModule_ProvideStartingUrlFactory implements Factory<StartingUrl> {
  private final UIModule module;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<EventBus> busProvider;

  public UIModule_ProvideStartingUrlFactory(UIModule module,
      Provider<ConfigProvider> configProviderProvider,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.configProviderProvider = configProviderProvider;
    this.busProvider = busProvider;
  }

  @Override
  public StartingUrl get() {
    return provideStartingUrl(module, configProviderProvider.get(), busProvider.get());
  }

  public static UIModule_ProvideStartingUrlFactory create(UIModule module, Provider<ConfigProvider> configProviderProvider, Provider<EventBus> busProvider) {
    return new UIModule_ProvideStartingUrlFactory(module, configProviderProvider, busProvider);
  }

  public static StartingUrl provideStartingUrl(UIModule instance, ConfigProvider configProvider, EventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartingUrl(configProvider, bus));
  }
}
