package com.cylanix.sportsbook.di;

import com.cylanix.android.core.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BuildTypeConfigModule_ProvideLoggerFactory implements Factory<Logger> {
  private final BuildTypeConfigModule module;

  public BuildTypeConfigModule_ProvideLoggerFactory(BuildTypeConfigModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static BuildTypeConfigModule_ProvideLoggerFactory create(BuildTypeConfigModule module) {
    return new BuildTypeConfigModule_ProvideLoggerFactory(module);
  }

  public static Logger provideLogger(BuildTypeConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
