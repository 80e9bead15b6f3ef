/*
 * Adapts the module method LibraryModule.provideRemoteSessionStore to Dagger's Factory interface
 * so a component can obtain an ISessionStore on demand. The constructor or create() stores the
 * module and six dependency providers. Each get() resolves all six providers, then hands the
 * values to the static provideRemoteSessionStore, which calls the module and rejects a null
 * result. The static method can also be called directly when the caller already holds the
 * dependency instances.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.model.SessionResult;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;
import com.cylanix.core.libs.accountsession.store.IDeletableSessionStore;
import com.cylanix.core.libs.accountsession.store.ISessionStore;
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory;
import com.cylanix.core.libs.accountsession.usecase.factory.IRefreshSessionUseCaseFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
public final class LibraryModule_ProvideRemoteSessionStoreFactory implements Factory<ISessionStore> {
  private final LibraryModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<IRefreshSessionUseCaseFactory> refreshSessionUseCaseFactoryProvider;

  private final Provider<IGetSessionWithUIUseCaseFactory> getSessionWithUIUseCaseFactoryProvider;

  /**
   * Supplies an IDeletableSessionStore, which fills the deleteSessionUseCase parameter of the
   * module method.
   */
  private final Provider<IDeletableSessionStore> deleteSessionUseCaseProvider;

  private final Provider<IRequestCache<SessionResult>> requestCacheProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  public LibraryModule_ProvideRemoteSessionStoreFactory(LibraryModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IRefreshSessionUseCaseFactory> refreshSessionUseCaseFactoryProvider,
      Provider<IGetSessionWithUIUseCaseFactory> getSessionWithUIUseCaseFactoryProvider,
      Provider<IDeletableSessionStore> deleteSessionUseCaseProvider,
      Provider<IRequestCache<SessionResult>> requestCacheProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.refreshSessionUseCaseFactoryProvider = refreshSessionUseCaseFactoryProvider;
    this.getSessionWithUIUseCaseFactoryProvider = getSessionWithUIUseCaseFactoryProvider;
    this.deleteSessionUseCaseProvider = deleteSessionUseCaseProvider;
    this.requestCacheProvider = requestCacheProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public ISessionStore get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order.
    // If one throws, the later ones are never asked and no store is built.
    return provideRemoteSessionStore(module, coroutineScopeProvider.get(), refreshSessionUseCaseFactoryProvider.get(), getSessionWithUIUseCaseFactoryProvider.get(), deleteSessionUseCaseProvider.get(), requestCacheProvider.get(), logEventUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It only captures the providers and resolves
   * none of them until get() runs.
   */
  public static LibraryModule_ProvideRemoteSessionStoreFactory create(LibraryModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IRefreshSessionUseCaseFactory> refreshSessionUseCaseFactoryProvider,
      Provider<IGetSessionWithUIUseCaseFactory> getSessionWithUIUseCaseFactoryProvider,
      Provider<IDeletableSessionStore> deleteSessionUseCaseProvider,
      Provider<IRequestCache<SessionResult>> requestCacheProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvideRemoteSessionStoreFactory(module, coroutineScopeProvider, refreshSessionUseCaseFactoryProvider, getSessionWithUIUseCaseFactoryProvider, deleteSessionUseCaseProvider, requestCacheProvider, logEventUseCaseProvider);
  }

  public static ISessionStore provideRemoteSessionStore(LibraryModule instance,
      CoroutineScope coroutineScope, IRefreshSessionUseCaseFactory refreshSessionUseCaseFactory,
      IGetSessionWithUIUseCaseFactory getSessionWithUIUseCaseFactory,
      IDeletableSessionStore deleteSessionUseCase, IRequestCache<SessionResult> requestCache,
      LogEventUseCase logEventUseCase) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException
    // here, rather than letting a null ISessionStore reach the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteSessionStore(coroutineScope, refreshSessionUseCaseFactory, getSessionWithUIUseCaseFactory, deleteSessionUseCase, requestCache, logEventUseCase));
  }
}
