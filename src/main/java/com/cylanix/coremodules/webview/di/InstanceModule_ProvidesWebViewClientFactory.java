package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.CoreWebViewClient;
import com.cylanix.coremodules.webview.ICoreWebViewClientHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesWebViewClientFactory implements Factory<CoreWebViewClient> {
  private final InstanceModule module;

  private final Provider<ICoreWebViewClientHandler> coreWebViewClientHandlerProvider;

  public InstanceModule_ProvidesWebViewClientFactory(InstanceModule module, Provider<ICoreWebViewClientHandler> coreWebViewClientHandlerProvider) {
    this.module = module;
    this.coreWebViewClientHandlerProvider = coreWebViewClientHandlerProvider;
  }

  @Override
  public CoreWebViewClient get() {
    return providesWebViewClient(module, coreWebViewClientHandlerProvider.get());
  }

  public static InstanceModule_ProvidesWebViewClientFactory create(InstanceModule module, Provider<ICoreWebViewClientHandler> coreWebViewClientHandlerProvider) {
    return new InstanceModule_ProvidesWebViewClientFactory(module, coreWebViewClientHandlerProvider);
  }

  public static CoreWebViewClient providesWebViewClient(InstanceModule instance, ICoreWebViewClientHandler coreWebViewClientHandler) {
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewClient(coreWebViewClientHandler));
  }
}
