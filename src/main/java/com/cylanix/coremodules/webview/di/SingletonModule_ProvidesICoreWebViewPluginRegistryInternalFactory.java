package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class SingletonModule_ProvidesICoreWebViewPluginRegistryInternalFactory implements Factory<ICoreWebViewPluginRegistryInternal> {
  private final SingletonModule module;

  private final Provider<Set<ICoreWebViewPlugin>> internalPluginsProvider;

  public SingletonModule_ProvidesICoreWebViewPluginRegistryInternalFactory(SingletonModule module, Provider<Set<ICoreWebViewPlugin>> internalPluginsProvider) {
    this.module = module;
    this.internalPluginsProvider = internalPluginsProvider;
  }

  @Override
  public ICoreWebViewPluginRegistryInternal get() {
    return providesICoreWebViewPluginRegistryInternal(module, internalPluginsProvider.get());
  }

  public static SingletonModule_ProvidesICoreWebViewPluginRegistryInternalFactory create(SingletonModule module, Provider<Set<ICoreWebViewPlugin>> internalPluginsProvider) {
    return new SingletonModule_ProvidesICoreWebViewPluginRegistryInternalFactory(module, internalPluginsProvider);
  }

  public static ICoreWebViewPluginRegistryInternal providesICoreWebViewPluginRegistryInternal(SingletonModule instance, Set<ICoreWebViewPlugin> internalPlugins) {
    return Preconditions.checkNotNullFromProvides(instance.providesICoreWebViewPluginRegistryInternal(internalPlugins));
  }
}
