package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.data.IStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesStateStoreFactory implements Factory<IStateStore> {
  private final AppModule module;

  public AppModule_ProvidesStateStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IStateStore get() {
    return providesStateStore(module);
  }

  public static AppModule_ProvidesStateStoreFactory create(AppModule module) {
    return new AppModule_ProvidesStateStoreFactory(module);
  }

  public static IStateStore providesStateStore(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesStateStore());
  }
}
