package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.webview.bridge.WrapperWebBridgeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideBridgeUseCaseFactory implements Factory<WrapperWebBridgeUseCase> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  public AppModule_ProvideBridgeUseCaseFactory(AppModule module,
      Provider<FutureEventBus> busProvider,
      Provider<ConfigProvider> configProviderProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public WrapperWebBridgeUseCase get() {
    return provideBridgeUseCase(module, busProvider.get(), configProviderProvider.get());
  }

  public static AppModule_ProvideBridgeUseCaseFactory create(AppModule module, Provider<FutureEventBus> busProvider, Provider<ConfigProvider> configProviderProvider) {
    return new AppModule_ProvideBridgeUseCaseFactory(module, busProvider, configProviderProvider);
  }

  public static WrapperWebBridgeUseCase provideBridgeUseCase(AppModule instance, FutureEventBus bus, ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBridgeUseCase(bus, configProvider));
  }
}
