/*
 * Adapts LibraryModule's method for building the AccountSessionCoreWebViewPlugin to Dagger's
 * Factory interface. The constructor or create() keeps the module and five providers, and get()
 * resolves them in parameter order before delegating to the static provide method, which calls the
 * module and rejects a null result. The component wraps this in DoubleCheck and passes the same
 * cached instance both to the get-session-with-UI binding and to SessionManager.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin;
import com.cylanix.core.libs.accountsession.model.SessionResult;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase;
import com.cylanix.core.libs.accountsession.utils.IExternalURLHandler;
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
public final class LibraryModule_ProvideAccountSessionCoreWebViewPluginFactory implements Factory<AccountSessionCoreWebViewPlugin> {
  private final LibraryModule module;

  // In the component this provider is fed from providesIOCoroutineScopeProvider, not the general
  // coroutine scope.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<IExternalURLHandler> externalURLHandlerProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  // The component passes the scoped remote session cache here, the same one the remote session
  // store receives.
  private final Provider<IRequestCache<SessionResult>> remoteSessionCacheProvider;

  public LibraryModule_ProvideAccountSessionCoreWebViewPluginFactory(LibraryModule module,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<ICoreIoC> coreIoCProvider,
      Provider<IExternalURLHandler> externalURLHandlerProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider,
      Provider<IRequestCache<SessionResult>> remoteSessionCacheProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coreIoCProvider = coreIoCProvider;
    this.externalURLHandlerProvider = externalURLHandlerProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
    this.remoteSessionCacheProvider = remoteSessionCacheProvider;
  }

  // Resolves every dependency on each call; any caching comes only from the DoubleCheck wrapper
  // the component puts around this factory.
  @Override
  public AccountSessionCoreWebViewPlugin get() {
    return provideAccountSessionCoreWebViewPlugin(module, coroutineScopeProvider.get(), coreIoCProvider.get(), externalURLHandlerProvider.get(), logEventUseCaseProvider.get(), remoteSessionCacheProvider.get());
  }

  // Used by the component's initialize(); nothing is resolved until get() is called.
  public static LibraryModule_ProvideAccountSessionCoreWebViewPluginFactory create(
      LibraryModule module, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ICoreIoC> coreIoCProvider,
      Provider<IExternalURLHandler> externalURLHandlerProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider,
      Provider<IRequestCache<SessionResult>> remoteSessionCacheProvider) {
    return new LibraryModule_ProvideAccountSessionCoreWebViewPluginFactory(module, coroutineScopeProvider, coreIoCProvider, externalURLHandlerProvider, logEventUseCaseProvider, remoteSessionCacheProvider);
  }

  public static AccountSessionCoreWebViewPlugin provideAccountSessionCoreWebViewPlugin(
      LibraryModule instance, CoroutineScope coroutineScope, ICoreIoC coreIoC,
      IExternalURLHandler externalURLHandler, LogEventUseCase logEventUseCase,
      IRequestCache<SessionResult> remoteSessionCache) {
    // Throws NullPointerException if the module method returns null, so consumers such as
    // SessionManager never receive a null plugin.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSessionCoreWebViewPlugin(coroutineScope, coreIoC, externalURLHandler, logEventUseCase, remoteSessionCache));
  }
}
