package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.realitycheck.client.IRealityCheck;
import com.cylanix.arch.prefstore.KeyValueStore;
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper;
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider;
import com.facebook.react.ReactNativeHost;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesReactNativeHostFactory implements Factory<ReactNativeHost> {
  private final AppModule module;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<AppExperienceSwitcher> appExperienceSwitcherProvider;

  private final Provider<KeyValueStore> storeProvider;

  private final Provider<IRealityCheck> realityCheckProvider;

  private final Provider<IRealityCheckV2SessionProvider> realityCheckSessionProviderProvider;

  private final Provider<ISegmentWrapper> segmentWrapperProvider;

  public AppModule_ProvidesReactNativeHostFactory(AppModule module,
      Provider<ConfigProvider> configProviderProvider,
      Provider<FutureEventBus> busProvider,
      Provider<AppExperienceSwitcher> appExperienceSwitcherProvider,
      Provider<KeyValueStore> storeProvider,
      Provider<IRealityCheck> realityCheckProvider,
      Provider<IRealityCheckV2SessionProvider> realityCheckSessionProviderProvider,
      Provider<ISegmentWrapper> segmentWrapperProvider) {
    this.module = module;
    this.configProviderProvider = configProviderProvider;
    this.busProvider = busProvider;
    this.appExperienceSwitcherProvider = appExperienceSwitcherProvider;
    this.storeProvider = storeProvider;
    this.realityCheckProvider = realityCheckProvider;
    this.realityCheckSessionProviderProvider = realityCheckSessionProviderProvider;
    this.segmentWrapperProvider = segmentWrapperProvider;
  }

  @Override
  public ReactNativeHost get() {
    return providesReactNativeHost(module, configProviderProvider.get(), busProvider.get(), appExperienceSwitcherProvider.get(), storeProvider.get(), realityCheckProvider.get(), realityCheckSessionProviderProvider.get(), segmentWrapperProvider.get());
  }

  public static AppModule_ProvidesReactNativeHostFactory create(AppModule module, Provider<ConfigProvider> configProviderProvider, Provider<FutureEventBus> busProvider, Provider<AppExperienceSwitcher> appExperienceSwitcherProvider, Provider<KeyValueStore> storeProvider, Provider<IRealityCheck> realityCheckProvider, Provider<IRealityCheckV2SessionProvider> realityCheckSessionProviderProvider, Provider<ISegmentWrapper> segmentWrapperProvider) {
    return new AppModule_ProvidesReactNativeHostFactory(module, configProviderProvider, busProvider, appExperienceSwitcherProvider, storeProvider, realityCheckProvider, realityCheckSessionProviderProvider, segmentWrapperProvider);
  }

  public static ReactNativeHost providesReactNativeHost(AppModule instance, ConfigProvider configProvider, FutureEventBus bus, AppExperienceSwitcher appExperienceSwitcher, KeyValueStore store, IRealityCheck realityCheck, IRealityCheckV2SessionProvider realityCheckSessionProvider, ISegmentWrapper segmentWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.providesReactNativeHost(configProvider, bus, appExperienceSwitcher, store, realityCheck, realityCheckSessionProvider, segmentWrapper));
  }
}
