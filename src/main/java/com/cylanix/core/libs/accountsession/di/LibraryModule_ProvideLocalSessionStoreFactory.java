/*
 * Supplies an IObservableSessionStore to Dagger by calling LibraryModule.provideLocalSessionStore
 * with six dependencies: a CoroutineScope, an ISessionDataSource, an ISessionStore, an
 * IRequestCache of SessionResult, an ISessionExpiryCoordinatorFactory and a LogEventUseCase. get()
 * resolves all six providers on every call, in that order, and hands the values to the static
 * provideLocalSessionStore. That static method performs the module call and rejects a null result.
 * The produced store is not kept, so each get() runs the module method again.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.model.SessionResult;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;
import com.cylanix.core.libs.accountsession.store.IObservableSessionStore;
import com.cylanix.core.libs.accountsession.store.ISessionExpiryCoordinatorFactory;
import com.cylanix.core.libs.accountsession.store.ISessionStore;
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource;
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase;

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
public final class LibraryModule_ProvideLocalSessionStoreFactory implements Factory<IObservableSessionStore> {
  private final LibraryModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Provider of the ISessionDataSource handed to the module as persistentSessionDataSource.
   */
  private final Provider<ISessionDataSource> persistentSessionDataSourceProvider;

  /**
   * Provider of an ISessionStore handed to the module as remoteSessionStore; it has a different
   * type from the data source above, so the two cannot be swapped without a compile error.
   */
  private final Provider<ISessionStore> remoteSessionStoreProvider;

  /**
   * Provider of the request cache typed to SessionResult; the generic type must match the module
   * method's parameter exactly.
   */
  private final Provider<IRequestCache<SessionResult>> requestCacheProvider;

  /**
   * Provider of the factory passed on to the module as sessionExpiryCoordinatorFactory; this class
   * only forwards it.
   */
  private final Provider<ISessionExpiryCoordinatorFactory> sessionExpiryCoordinatorFactoryProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  /**
   * The constructor stores the providers without calling them, so none of the six dependencies is
   * created until get().
   */
  public LibraryModule_ProvideLocalSessionStoreFactory(LibraryModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ISessionDataSource> persistentSessionDataSourceProvider,
      Provider<ISessionStore> remoteSessionStoreProvider,
      Provider<IRequestCache<SessionResult>> requestCacheProvider,
      Provider<ISessionExpiryCoordinatorFactory> sessionExpiryCoordinatorFactoryProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.persistentSessionDataSourceProvider = persistentSessionDataSourceProvider;
    this.remoteSessionStoreProvider = remoteSessionStoreProvider;
    this.requestCacheProvider = requestCacheProvider;
    this.sessionExpiryCoordinatorFactoryProvider = sessionExpiryCoordinatorFactoryProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public IObservableSessionStore get() {
    // All six providers are invoked on each call; if any of them fails, the store is not built and
    // the exception propagates from get().
    return provideLocalSessionStore(module, coroutineScopeProvider.get(), persistentSessionDataSourceProvider.get(), remoteSessionStoreProvider.get(), requestCacheProvider.get(), sessionExpiryCoordinatorFactoryProvider.get(), logEventUseCaseProvider.get());
  }

  /**
   * Static constructor used to wire the factory; its parameter order matches the constructor and
   * the module method.
   */
  public static LibraryModule_ProvideLocalSessionStoreFactory create(LibraryModule module,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ISessionDataSource> persistentSessionDataSourceProvider,
      Provider<ISessionStore> remoteSessionStoreProvider,
      Provider<IRequestCache<SessionResult>> requestCacheProvider,
      Provider<ISessionExpiryCoordinatorFactory> sessionExpiryCoordinatorFactoryProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvideLocalSessionStoreFactory(module, coroutineScopeProvider, persistentSessionDataSourceProvider, remoteSessionStoreProvider, requestCacheProvider, sessionExpiryCoordinatorFactoryProvider, logEventUseCaseProvider);
  }

  public static IObservableSessionStore provideLocalSessionStore(LibraryModule instance,
      CoroutineScope coroutineScope, ISessionDataSource persistentSessionDataSource,
      ISessionStore remoteSessionStore, IRequestCache<SessionResult> requestCache,
      ISessionExpiryCoordinatorFactory sessionExpiryCoordinatorFactory,
      LogEventUseCase logEventUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null store.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalSessionStore(coroutineScope, persistentSessionDataSource, remoteSessionStore, requestCache, sessionExpiryCoordinatorFactory, logEventUseCase));
  }
}
