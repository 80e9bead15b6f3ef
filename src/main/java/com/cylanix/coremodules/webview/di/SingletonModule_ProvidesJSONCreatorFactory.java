package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.IJSONCreator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class SingletonModule_ProvidesJSONCreatorFactory implements Factory<IJSONCreator> {
  private final SingletonModule module;

  public SingletonModule_ProvidesJSONCreatorFactory(SingletonModule module) {
    this.module = module;
  }

  @Override
  public IJSONCreator get() {
    return providesJSONCreator(module);
  }

  public static SingletonModule_ProvidesJSONCreatorFactory create(SingletonModule module) {
    return new SingletonModule_ProvidesJSONCreatorFactory(module);
  }

  public static IJSONCreator providesJSONCreator(SingletonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesJSONCreator());
  }
}
