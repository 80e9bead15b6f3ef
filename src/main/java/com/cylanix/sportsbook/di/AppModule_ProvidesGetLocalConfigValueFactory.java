package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.usecase.GetAsyncValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesGetLocalConfigValueFactory implements Factory<GetAsyncValue> {
  private final AppModule module;

  public AppModule_ProvidesGetLocalConfigValueFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GetAsyncValue get() {
    return providesGetLocalConfigValue(module);
  }

  public static AppModule_ProvidesGetLocalConfigValueFactory create(AppModule module) {
    return new AppModule_ProvidesGetLocalConfigValueFactory(module);
  }

  public static GetAsyncValue providesGetLocalConfigValue(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetLocalConfigValue());
  }
}
