package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesCoreConfigProviderFactory implements Factory<ICoreConfigProvider> {
  private final InstanceModule module;

  private final Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider;

  public InstanceModule_ProvidesCoreConfigProviderFactory(InstanceModule module, Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider) {
    this.module = module;
    this.coreWebViewConfigStoreProvider = coreWebViewConfigStoreProvider;
  }

  @Override
  public ICoreConfigProvider get() {
    return providesCoreConfigProvider(module, coreWebViewConfigStoreProvider.get());
  }

  public static InstanceModule_ProvidesCoreConfigProviderFactory create(InstanceModule module, Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider) {
    return new InstanceModule_ProvidesCoreConfigProviderFactory(module, coreWebViewConfigStoreProvider);
  }

  public static ICoreConfigProvider providesCoreConfigProvider(InstanceModule instance, ICoreWebViewConfigStore coreWebViewConfigStore) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoreConfigProvider(coreWebViewConfigStore));
  }
}
