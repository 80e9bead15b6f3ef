/*
 * Adapts IOModule's method for building the IGetSessionWithUIUseCaseFactory to Dagger's Factory
 * interface. The constructor or create() stores the module and five providers; get() resolves each
 * provider in turn and passes the values to the static provide method, which calls the module and
 * rejects a null result. In the component this factory is wrapped in DoubleCheck, so get() runs at
 * most once per component.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin;
import com.cylanix.core.libs.accountsession.corewebview.ICoreWebViewFactory;
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory;
import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IOModule_ProvideGetSessionWithUIUseCaseFactoryFactory implements Factory<IGetSessionWithUIUseCaseFactory> {
  // Module whose method builds the result; it is held by reference, not copied.
  private final IOModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ICoreWebViewFactory> coreWebViewFactoryProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  private final Provider<AccountSessionCoreWebViewPlugin> accountSessionCoreWebViewPluginProvider;

  public IOModule_ProvideGetSessionWithUIUseCaseFactoryFactory(IOModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ICoreWebViewFactory> coreWebViewFactoryProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider,
      Provider<AccountSessionCoreWebViewPlugin> accountSessionCoreWebViewPluginProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coreWebViewFactoryProvider = coreWebViewFactoryProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
    this.accountSessionCoreWebViewPluginProvider = accountSessionCoreWebViewPluginProvider;
  }

  // Each call resolves all five providers in the order of the module method's parameters. Cached
  // providers return shared objects, so calling this again yields a new use-case factory built
  // from the same dependencies.
  @Override
  public IGetSessionWithUIUseCaseFactory get() {
    return provideGetSessionWithUIUseCaseFactory(module, coreIoCProvider.get(), coroutineScopeProvider.get(), coreWebViewFactoryProvider.get(), logEventUseCaseProvider.get(), accountSessionCoreWebViewPluginProvider.get());
  }

  // Static creator used by the component's initialize(); it only stores the providers and resolves
  // none of them.
  public static IOModule_ProvideGetSessionWithUIUseCaseFactoryFactory create(IOModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ICoreWebViewFactory> coreWebViewFactoryProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider,
      Provider<AccountSessionCoreWebViewPlugin> accountSessionCoreWebViewPluginProvider) {
    return new IOModule_ProvideGetSessionWithUIUseCaseFactoryFactory(module, coreIoCProvider, coroutineScopeProvider, coreWebViewFactoryProvider, logEventUseCaseProvider, accountSessionCoreWebViewPluginProvider);
  }

  // Static entry point that lets callers supply concrete values instead of providers.
  public static IGetSessionWithUIUseCaseFactory provideGetSessionWithUIUseCaseFactory(
      IOModule instance, ICoreIoC coreIoC, CoroutineScope coroutineScope,
      ICoreWebViewFactory coreWebViewFactory, LogEventUseCase logEventUseCase,
      AccountSessionCoreWebViewPlugin accountSessionCoreWebViewPlugin) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing result fails here rather than later inside SessionManager.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSessionWithUIUseCaseFactory(coreIoC, coroutineScope, coreWebViewFactory, logEventUseCase, accountSessionCoreWebViewPlugin));
  }
}
