package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.usecase.GetAsyncValue;
import com.cylanix.sportsbook.core.usecase.UpdateSharedPrefsWithConfigUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesUpdateSharedPrefsWithConfigUseCaseFactory implements Factory<UpdateSharedPrefsWithConfigUseCase> {
  private final AppModule module;

  private final Provider<GetAsyncValue> configProvider;

  public AppModule_ProvidesUpdateSharedPrefsWithConfigUseCaseFactory(AppModule module,
      Provider<GetAsyncValue> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public UpdateSharedPrefsWithConfigUseCase get() {
    return providesUpdateSharedPrefsWithConfigUseCase(module, configProvider.get());
  }

  public static AppModule_ProvidesUpdateSharedPrefsWithConfigUseCaseFactory create(AppModule module, Provider<GetAsyncValue> configProvider) {
    return new AppModule_ProvidesUpdateSharedPrefsWithConfigUseCaseFactory(module, configProvider);
  }

  public static UpdateSharedPrefsWithConfigUseCase providesUpdateSharedPrefsWithConfigUseCase(AppModule instance, GetAsyncValue config) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateSharedPrefsWithConfigUseCase(config));
  }
}
