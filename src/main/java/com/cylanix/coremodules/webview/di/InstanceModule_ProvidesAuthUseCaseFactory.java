/*
 * Turns InstanceModule.providesAuthUseCase into a Provider for the auth use case. create stores
 * the module and four dependency providers. get resolves each one and passes them to the static
 * providesAuthUseCase, which calls the module and rejects a null result. DaggerInstanceComponent
 * wraps this factory in DoubleCheck, so get runs at most once per component.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.auth.IAuthUseCase;
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.cookies.ICookieUseCase;
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesAuthUseCaseFactory implements Factory<IAuthUseCase> {
  private final InstanceModule module;

  private final Provider<ICookieUseCase> cookieUseCaseProvider;

  private final Provider<ICoreConfigProvider> coreConfigProvider;

  private final Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Only stores references. No provider is resolved until get.
   */
  public InstanceModule_ProvidesAuthUseCaseFactory(InstanceModule module,
      Provider<ICookieUseCase> cookieUseCaseProvider,
      Provider<ICoreConfigProvider> coreConfigProvider,
      Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.cookieUseCaseProvider = cookieUseCaseProvider;
    this.coreConfigProvider = coreConfigProvider;
    this.coreWebViewConfigStoreProvider = coreWebViewConfigStoreProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Dependencies are resolved in argument order: cookie use case, core config provider, config
   * store, then scope. Any of them may be built on this first request.
   */
  @Override
  public IAuthUseCase get() {
    return providesAuthUseCase(module, cookieUseCaseProvider.get(), coreConfigProvider.get(), coreWebViewConfigStoreProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Static factory that DaggerInstanceComponent calls while wiring providers. Passing a provider
   * field that is still null would only fail later, in get.
   */
  public static InstanceModule_ProvidesAuthUseCaseFactory create(InstanceModule module,
      Provider<ICookieUseCase> cookieUseCaseProvider,
      Provider<ICoreConfigProvider> coreConfigProvider,
      Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new InstanceModule_ProvidesAuthUseCaseFactory(module, cookieUseCaseProvider, coreConfigProvider, coreWebViewConfigStoreProvider, coroutineScopeProvider);
  }

  /**
   * Lets the module method be called with plain objects. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static IAuthUseCase providesAuthUseCase(InstanceModule instance,
      ICookieUseCase cookieUseCase, ICoreConfigProvider coreConfigProvider,
      ICoreWebViewConfigStore coreWebViewConfigStore, CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthUseCase(cookieUseCase, coreConfigProvider, coreWebViewConfigStore, coroutineScope));
  }
}
