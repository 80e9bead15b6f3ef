package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.CoreWebViewModel;
import com.cylanix.coremodules.webview.ICoreWebViewClientHandler;
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase;
import com.cylanix.coremodules.webview.injectedjs.IInjectedJavascriptUseCase;
import com.cylanix.coremodules.webview.urlblocking.IUrlBlockingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesCoreWebViewClientHandlerFactory implements Factory<ICoreWebViewClientHandler> {
  private final InstanceModule module;

  private final Provider<CoreWebViewModel> viewModelProvider;

  private final Provider<IUrlBlockingUseCase> urlBlockingUseCaseProvider;

  private final Provider<IBridgeUseCase> bridgeUseCaseProvider;

  private final Provider<IInjectedJavascriptUseCase> injectedJavascriptUseCaseProvider;

  public InstanceModule_ProvidesCoreWebViewClientHandlerFactory(InstanceModule module, Provider<CoreWebViewModel> viewModelProvider, Provider<IUrlBlockingUseCase> urlBlockingUseCaseProvider, Provider<IBridgeUseCase> bridgeUseCaseProvider, Provider<IInjectedJavascriptUseCase> injectedJavascriptUseCaseProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.urlBlockingUseCaseProvider = urlBlockingUseCaseProvider;
    this.bridgeUseCaseProvider = bridgeUseCaseProvider;
    this.injectedJavascriptUseCaseProvider = injectedJavascriptUseCaseProvider;
  }

  @Override
  public ICoreWebViewClientHandler get() {
    return providesCoreWebViewClientHandler(module, viewModelProvider.get(), urlBlockingUseCaseProvider.get(), bridgeUseCaseProvider.get(), injectedJavascriptUseCaseProvider.get());
  }

  public static InstanceModule_ProvidesCoreWebViewClientHandlerFactory create(InstanceModule module, Provider<CoreWebViewModel> viewModelProvider, Provider<IUrlBlockingUseCase> urlBlockingUseCaseProvider, Provider<IBridgeUseCase> bridgeUseCaseProvider, Provider<IInjectedJavascriptUseCase> injectedJavascriptUseCaseProvider) {
    return new InstanceModule_ProvidesCoreWebViewClientHandlerFactory(module, viewModelProvider, urlBlockingUseCaseProvider, bridgeUseCaseProvider, injectedJavascriptUseCaseProvider);
  }

  public static ICoreWebViewClientHandler providesCoreWebViewClientHandler(InstanceModule instance, CoreWebViewModel viewModel, IUrlBlockingUseCase urlBlockingUseCase, IBridgeUseCase bridgeUseCase, IInjectedJavascriptUseCase injectedJavascriptUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoreWebViewClientHandler(viewModel, urlBlockingUseCase, bridgeUseCase, injectedJavascriptUseCase));
  }
}
