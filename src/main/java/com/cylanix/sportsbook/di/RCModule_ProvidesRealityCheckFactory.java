package com.cylanix.sportsbook.di;

import com.cylanix.android.realitycheck.client.IRealityCheck;
import com.cylanix.android.realitycheck.client.IRealityCheckCallback;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.data.IStateStore;
import com.cylanix.sportsbook.reality.IRealityCheckEnvironmentMapper;
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RCModule_ProvidesRealityCheckFactory implements Factory<IRealityCheck> {
  private final RCModule module;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<IStateStore> stateStoreProvider;

  private final Provider<IRealityCheckV2SessionProvider> sessionProviderProvider;

  private final Provider<IRealityCheckCallback> callbackProvider;

  private final Provider<IRealityCheckEnvironmentMapper> environmentMapperProvider;

  public RCModule_ProvidesRealityCheckFactory(RCModule module,
      Provider<ConfigProvider> configProviderProvider,
      Provider<IStateStore> stateStoreProvider,
      Provider<IRealityCheckV2SessionProvider> sessionProviderProvider,
      Provider<IRealityCheckCallback> callbackProvider,
      Provider<IRealityCheckEnvironmentMapper> environmentMapperProvider) {
    this.module = module;
    this.configProviderProvider = configProviderProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.sessionProviderProvider = sessionProviderProvider;
    this.callbackProvider = callbackProvider;
    this.environmentMapperProvider = environmentMapperProvider;
  }

  @Override
  public IRealityCheck get() {
    return providesRealityCheck(module, configProviderProvider.get(), stateStoreProvider.get(), sessionProviderProvider.get(), callbackProvider.get(), environmentMapperProvider.get());
  }

  public static RCModule_ProvidesRealityCheckFactory create(RCModule module, Provider<ConfigProvider> configProviderProvider, Provider<IStateStore> stateStoreProvider, Provider<IRealityCheckV2SessionProvider> sessionProviderProvider, Provider<IRealityCheckCallback> callbackProvider, Provider<IRealityCheckEnvironmentMapper> environmentMapperProvider) {
    return new RCModule_ProvidesRealityCheckFactory(module, configProviderProvider, stateStoreProvider, sessionProviderProvider, callbackProvider, environmentMapperProvider);
  }

  public static IRealityCheck providesRealityCheck(RCModule instance, ConfigProvider configProvider, IStateStore stateStore, IRealityCheckV2SessionProvider sessionProvider, IRealityCheckCallback callback, IRealityCheckEnvironmentMapper environmentMapper) {
    return Preconditions.checkNotNullFromProvides(instance.providesRealityCheck(configProvider, stateStore, sessionProvider, callback, environmentMapper));
  }
}
