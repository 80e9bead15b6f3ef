package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;
import com.cylanix.coremodules.webview.urlblocking.IUrlBlockingUseCase;
import com.cylanix.coremodules.webview.utils.IRegexHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesIUrlBlockingUseCaseFactory implements Factory<IUrlBlockingUseCase> {
  private final InstanceModule module;

  private final Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider;

  private final Provider<IRegexHelper> regexHelperProvider;

  private final Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryInternalProvider;

  public InstanceModule_ProvidesIUrlBlockingUseCaseFactory(InstanceModule module, Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider, Provider<IRegexHelper> regexHelperProvider, Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryInternalProvider) {
    this.module = module;
    this.coreWebViewConfigStoreProvider = coreWebViewConfigStoreProvider;
    this.regexHelperProvider = regexHelperProvider;
    this.pluginRegistryInternalProvider = pluginRegistryInternalProvider;
  }

  @Override
  public IUrlBlockingUseCase get() {
    return providesIUrlBlockingUseCase(module, coreWebViewConfigStoreProvider.get(), regexHelperProvider.get(), pluginRegistryInternalProvider.get());
  }

  public static InstanceModule_ProvidesIUrlBlockingUseCaseFactory create(InstanceModule module, Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider, Provider<IRegexHelper> regexHelperProvider, Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryInternalProvider) {
    return new InstanceModule_ProvidesIUrlBlockingUseCaseFactory(module, coreWebViewConfigStoreProvider, regexHelperProvider, pluginRegistryInternalProvider);
  }

  public static IUrlBlockingUseCase providesIUrlBlockingUseCase(InstanceModule instance, ICoreWebViewConfigStore coreWebViewConfigStore, IRegexHelper regexHelper, ICoreWebViewPluginRegistryInternal pluginRegistryInternal) {
    return Preconditions.checkNotNullFromProvides(instance.providesIUrlBlockingUseCase(coreWebViewConfigStore, regexHelper, pluginRegistryInternal));
  }
}
