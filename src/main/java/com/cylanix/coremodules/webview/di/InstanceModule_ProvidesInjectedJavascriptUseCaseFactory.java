package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.injectedjs.IInjectedJavascriptUseCase;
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
public final class InstanceModule_ProvidesInjectedJavascriptUseCaseFactory implements Factory<IInjectedJavascriptUseCase> {
  private final InstanceModule module;

  private final Provider<ICoreWebViewConfigStore> configStoreProvider;

  private final Provider<ICoreWebViewPluginRegistryInternal> registryProvider;

  public InstanceModule_ProvidesInjectedJavascriptUseCaseFactory(InstanceModule module, Provider<ICoreWebViewConfigStore> configStoreProvider, Provider<ICoreWebViewPluginRegistryInternal> registryProvider) {
    this.module = module;
    this.configStoreProvider = configStoreProvider;
    this.registryProvider = registryProvider;
  }

  @Override
  public IInjectedJavascriptUseCase get() {
    return providesInjectedJavascriptUseCase(module, configStoreProvider.get(), registryProvider.get());
  }

  public static InstanceModule_ProvidesInjectedJavascriptUseCaseFactory create(InstanceModule module, Provider<ICoreWebViewConfigStore> configStoreProvider, Provider<ICoreWebViewPluginRegistryInternal> registryProvider) {
    return new InstanceModule_ProvidesInjectedJavascriptUseCaseFactory(module, configStoreProvider, registryProvider);
  }

  public static IInjectedJavascriptUseCase providesInjectedJavascriptUseCase(InstanceModule instance, ICoreWebViewConfigStore configStore, ICoreWebViewPluginRegistryInternal registry) {
    return Preconditions.checkNotNullFromProvides(instance.providesInjectedJavascriptUseCase(configStore, registry));
  }
}
