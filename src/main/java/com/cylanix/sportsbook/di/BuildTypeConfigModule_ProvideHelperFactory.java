package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.debug.JSHelperInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BuildTypeConfigModule_ProvideHelperFactory implements Factory<JSHelperInterface> {
  private final BuildTypeConfigModule module;

  public BuildTypeConfigModule_ProvideHelperFactory(BuildTypeConfigModule module) {
    this.module = module;
  }

  @Override
  public JSHelperInterface get() {
    return provideHelper(module);
  }

  public static BuildTypeConfigModule_ProvideHelperFactory create(BuildTypeConfigModule module) {
    return new BuildTypeConfigModule_ProvideHelperFactory(module);
  }

  public static JSHelperInterface provideHelper(BuildTypeConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHelper());
  }
}
