package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.usecase.DeviceInfo;
import com.cylanix.sportsbook.core.usecase.GetAsyncValue;
import com.cylanix.sportsbook.core.usecase.UpdateLocalConfigUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesUpdateLocalConfigUseCaseFactory implements Factory<UpdateLocalConfigUseCase> {
  private final AppModule module;

  private final Provider<GetAsyncValue> configProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public AppModule_ProvidesUpdateLocalConfigUseCaseFactory(AppModule module,
      Provider<GetAsyncValue> configProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public UpdateLocalConfigUseCase get() {
    return providesUpdateLocalConfigUseCase(module, configProvider.get(), deviceInfoProvider.get());
  }

  public static AppModule_ProvidesUpdateLocalConfigUseCaseFactory create(AppModule module, Provider<GetAsyncValue> configProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new AppModule_ProvidesUpdateLocalConfigUseCaseFactory(module, configProvider, deviceInfoProvider);
  }

  public static UpdateLocalConfigUseCase providesUpdateLocalConfigUseCase(AppModule instance, GetAsyncValue config, DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateLocalConfigUseCase(config, deviceInfo));
  }
}
