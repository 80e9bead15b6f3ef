/*
 * Builds a CoreWebViewModel for the instance scope from ten dependencies and passes them to
 * InstanceModule.providesCoreWebViewModel: URL parser, cookie combiner, auth, user agent, IWA
 * properties, config store, plugin callbacks, coroutine scope, cookie use case and bridge use
 * case. The constructor and create only store the providers, and nothing is resolved until get is
 * called. get pulls every dependency and funnels them through the static providesCoreWebViewModel,
 * which rejects a null result. No instance is cached here, so each get call yields whatever the
 * module method returns on that call.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.CoreWebViewModel;
import com.cylanix.coremodules.webview.IUrlParser;
import com.cylanix.coremodules.webview.auth.IAuthUseCase;
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase;
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.cookies.ICookieCombinerUseCase;
import com.cylanix.coremodules.webview.cookies.ICookieUseCase;
import com.cylanix.coremodules.webview.iwaproperties.IIWAPropertiesUseCase;
import com.cylanix.coremodules.webview.plugins.IWebViewPluginFunctionCallbacks;
import com.cylanix.coremodules.webview.useragent.IUserAgentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesCoreWebViewModelFactory implements Factory<CoreWebViewModel> {
  /**
   * Module whose providesCoreWebViewModel does the actual construction; get calls it on this same
   * object.
   */
  private final InstanceModule module;

  private final Provider<IUrlParser> urlParserProvider;

  private final Provider<ICookieCombinerUseCase> cookieCombinerUseCaseProvider;

  private final Provider<IAuthUseCase> authUseCaseProvider;

  private final Provider<IUserAgentUseCase> userAgentUseCaseProvider;

  private final Provider<IIWAPropertiesUseCase> iwaPropertiesUseCaseProvider;

  private final Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider;

  private final Provider<IWebViewPluginFunctionCallbacks> pluginCallbacksProvider;

  /**
   * Requested without a qualifier, as the empty QualifierMetadata on the class shows.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ICookieUseCase> cookieUseCaseProvider;

  private final Provider<IBridgeUseCase> bridgeUseCaseProvider;

  /**
   * Parameters follow the same order as the module method's arguments. The constructor only stores
   * the providers, so a null provider shows up as a NullPointerException on the first get call
   * rather than here.
   */
  public InstanceModule_ProvidesCoreWebViewModelFactory(InstanceModule module,
      Provider<IUrlParser> urlParserProvider,
      Provider<ICookieCombinerUseCase> cookieCombinerUseCaseProvider,
      Provider<IAuthUseCase> authUseCaseProvider,
      Provider<IUserAgentUseCase> userAgentUseCaseProvider,
      Provider<IIWAPropertiesUseCase> iwaPropertiesUseCaseProvider,
      Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider,
      Provider<IWebViewPluginFunctionCallbacks> pluginCallbacksProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ICookieUseCase> cookieUseCaseProvider,
      Provider<IBridgeUseCase> bridgeUseCaseProvider) {
    this.module = module;
    this.urlParserProvider = urlParserProvider;
    this.cookieCombinerUseCaseProvider = cookieCombinerUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.userAgentUseCaseProvider = userAgentUseCaseProvider;
    this.iwaPropertiesUseCaseProvider = iwaPropertiesUseCaseProvider;
    this.coreWebViewConfigStoreProvider = coreWebViewConfigStoreProvider;
    this.pluginCallbacksProvider = pluginCallbacksProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.cookieUseCaseProvider = cookieUseCaseProvider;
    this.bridgeUseCaseProvider = bridgeUseCaseProvider;
  }

  @Override
  public CoreWebViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in parameter order,
    // URL parser first and bridge use case last. If one throws, the later ones are not requested
    // and no view model is built.
    return providesCoreWebViewModel(module, urlParserProvider.get(), cookieCombinerUseCaseProvider.get(), authUseCaseProvider.get(), userAgentUseCaseProvider.get(), iwaPropertiesUseCaseProvider.get(), coreWebViewConfigStoreProvider.get(), pluginCallbacksProvider.get(), coroutineScopeProvider.get(), cookieUseCaseProvider.get(), bridgeUseCaseProvider.get());
  }

  /**
   * Does the same as calling the constructor, taking the arguments in the same order.
   */
  public static InstanceModule_ProvidesCoreWebViewModelFactory create(InstanceModule module,
      Provider<IUrlParser> urlParserProvider,
      Provider<ICookieCombinerUseCase> cookieCombinerUseCaseProvider,
      Provider<IAuthUseCase> authUseCaseProvider,
      Provider<IUserAgentUseCase> userAgentUseCaseProvider,
      Provider<IIWAPropertiesUseCase> iwaPropertiesUseCaseProvider,
      Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider,
      Provider<IWebViewPluginFunctionCallbacks> pluginCallbacksProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ICookieUseCase> cookieUseCaseProvider,
      Provider<IBridgeUseCase> bridgeUseCaseProvider) {
    return new InstanceModule_ProvidesCoreWebViewModelFactory(module, urlParserProvider, cookieCombinerUseCaseProvider, authUseCaseProvider, userAgentUseCaseProvider, iwaPropertiesUseCaseProvider, coreWebViewConfigStoreProvider, pluginCallbacksProvider, coroutineScopeProvider, cookieUseCaseProvider, bridgeUseCaseProvider);
  }

  /**
   * Usable directly when all ten dependencies are already in hand, which skips provider lookup.
   * The null check still applies to whatever the module returns.
   */
  public static CoreWebViewModel providesCoreWebViewModel(InstanceModule instance,
      IUrlParser urlParser, ICookieCombinerUseCase cookieCombinerUseCase,
      IAuthUseCase authUseCase, IUserAgentUseCase userAgentUseCase,
      IIWAPropertiesUseCase iWAPropertiesUseCase,
      ICoreWebViewConfigStore coreWebViewConfigStore,
      IWebViewPluginFunctionCallbacks pluginCallbacks, CoroutineScope coroutineScope,
      ICookieUseCase cookieUseCase, IBridgeUseCase bridgeUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoreWebViewModel(urlParser, cookieCombinerUseCase, authUseCase, userAgentUseCase, iWAPropertiesUseCase, coreWebViewConfigStore, pluginCallbacks, coroutineScope, cookieUseCase, bridgeUseCase));
  }
}
