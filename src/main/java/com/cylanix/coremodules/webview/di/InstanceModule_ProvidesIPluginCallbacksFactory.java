package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;
import com.cylanix.coremodules.webview.plugins.IWebViewPluginFunctionCallbacks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesIPluginCallbacksFactory implements Factory<IWebViewPluginFunctionCallbacks> {
  private final InstanceModule module;

  private final Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryInternalProvider;

  public InstanceModule_ProvidesIPluginCallbacksFactory(InstanceModule module, Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryInternalProvider) {
    this.module = module;
    this.pluginRegistryInternalProvider = pluginRegistryInternalProvider;
  }

  @Override
  public IWebViewPluginFunctionCallbacks get() {
    return providesIPluginCallbacks(module, pluginRegistryInternalProvider.get());
  }

  public static InstanceModule_ProvidesIPluginCallbacksFactory create(InstanceModule module, Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryInternalProvider) {
    return new InstanceModule_ProvidesIPluginCallbacksFactory(module, pluginRegistryInternalProvider);
  }

  public static IWebViewPluginFunctionCallbacks providesIPluginCallbacks(InstanceModule instance, ICoreWebViewPluginRegistryInternal pluginRegistryInternal) {
    return Preconditions.checkNotNullFromProvides(instance.providesIPluginCallbacks(pluginRegistryInternal));
  }
}
