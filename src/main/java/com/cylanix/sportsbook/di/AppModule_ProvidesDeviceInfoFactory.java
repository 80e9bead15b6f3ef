package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.usecase.DeviceInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesDeviceInfoFactory implements Factory<DeviceInfo> {
  private final AppModule module;

  public AppModule_ProvidesDeviceInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfo get() {
    return providesDeviceInfo(module);
  }

  public static AppModule_ProvidesDeviceInfoFactory create(AppModule module) {
    return new AppModule_ProvidesDeviceInfoFactory(module);
  }

  public static DeviceInfo providesDeviceInfo(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceInfo());
  }
}
