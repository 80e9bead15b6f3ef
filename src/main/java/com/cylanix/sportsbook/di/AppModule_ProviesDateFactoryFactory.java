package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.usecase.DateFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProviesDateFactoryFactory implements Factory<DateFactory> {
  private final AppModule module;

  public AppModule_ProviesDateFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateFactory get() {
    return proviesDateFactory(module);
  }

  public static AppModule_ProviesDateFactoryFactory create(AppModule module) {
    return new AppModule_ProviesDateFactoryFactory(module);
  }

  public static DateFactory proviesDateFactory(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.proviesDateFactory());
  }
}
