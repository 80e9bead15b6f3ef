package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.capabilities.ICapabilitiesUseCase;
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesCapabilitiesUseCaseFactory implements Factory<ICapabilitiesUseCase> {
  private final InstanceModule module;

  private final Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryProvider;

  private final Provider<ICoreWebViewConfigStore> configStoreProvider;

  public InstanceModule_ProvidesCapabilitiesUseCaseFactory(InstanceModule module, Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryProvider, Provider<ICoreWebViewConfigStore> configStoreProvider) {
    this.module = module;
    this.pluginRegistryProvider = pluginRegistryProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public ICapabilitiesUseCase get() {
    return providesCapabilitiesUseCase(module, pluginRegistryProvider.get(), configStoreProvider.get());
  }

  public static InstanceModule_ProvidesCapabilitiesUseCaseFactory create(InstanceModule module, Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryProvider, Provider<ICoreWebViewConfigStore> configStoreProvider) {
    return new InstanceModule_ProvidesCapabilitiesUseCaseFactory(module, pluginRegistryProvider, configStoreProvider);
  }

  public static ICapabilitiesUseCase providesCapabilitiesUseCase(InstanceModule instance, ICoreWebViewPluginRegistryInternal pluginRegistry, ICoreWebViewConfigStore configStore) {
    return Preconditions.checkNotNullFromProvides(instance.providesCapabilitiesUseCase(pluginRegistry, configStore));
  }
}
