package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class SingletonModule_ProvidesInternalNavigationPluginFactory implements Factory<ICoreWebViewPlugin> {
  private final SingletonModule module;

  public SingletonModule_ProvidesInternalNavigationPluginFactory(SingletonModule module) {
    this.module = module;
  }

  @Override
  public ICoreWebViewPlugin get() {
    return providesInternalNavigationPlugin(module);
  }

  public static SingletonModule_ProvidesInternalNavigationPluginFactory create(SingletonModule module) {
    return new SingletonModule_ProvidesInternalNavigationPluginFactory(module);
  }

  public static ICoreWebViewPlugin providesInternalNavigationPlugin(SingletonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesInternalNavigationPlugin());
  }
}
