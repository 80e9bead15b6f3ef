/*
 * Supplies an IReadyOnlyUserStore by forwarding to LibraryModule.provideRemoteUserStore. Five
 * dependency providers are held from construction. Each get() pulls one value from every provider
 * before delegating to the static provideRemoteUserStore, which invokes the module and refuses a
 * null return. The session dependency comes from an IObservableSessionStore provider, so that
 * store must be obtainable whenever get() runs.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.contract.User;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;
import com.cylanix.core.libs.accountsession.store.IObservableSessionStore;
import com.cylanix.core.libs.accountsession.store.IReadyOnlyUserStore;
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.factory.IGetUserUseCaseFactory;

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
public final class LibraryModule_ProvideRemoteUserStoreFactory implements Factory<IReadyOnlyUserStore> {
  private final LibraryModule module;

  /**
   * Source of the IObservableSessionStore handed to the module as localSessionStore, the first
   * dependency argument.
   */
  private final Provider<IObservableSessionStore> localSessionStoreProvider;

  private final Provider<IRequestCache<User>> userRequestCacheProvider;

  private final Provider<IGetUserUseCaseFactory> getUserUseCaseFactoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  public LibraryModule_ProvideRemoteUserStoreFactory(LibraryModule module,
      Provider<IObservableSessionStore> localSessionStoreProvider,
      Provider<IRequestCache<User>> userRequestCacheProvider,
      Provider<IGetUserUseCaseFactory> getUserUseCaseFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.localSessionStoreProvider = localSessionStoreProvider;
    this.userRequestCacheProvider = userRequestCacheProvider;
    this.getUserUseCaseFactoryProvider = getUserUseCaseFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public IReadyOnlyUserStore get() {
    // Provider calls happen in argument order, left to right. A failure in any provider stops the
    // call before the module is reached, so no store is built.
    return provideRemoteUserStore(module, localSessionStoreProvider.get(), userRequestCacheProvider.get(), getUserUseCaseFactoryProvider.get(), coroutineScopeProvider.get(), logEventUseCaseProvider.get());
  }

  /**
   * Builds the factory without touching any provider, so it can be created before the dependencies
   * are able to produce values.
   */
  public static LibraryModule_ProvideRemoteUserStoreFactory create(LibraryModule module,
      Provider<IObservableSessionStore> localSessionStoreProvider,
      Provider<IRequestCache<User>> userRequestCacheProvider,
      Provider<IGetUserUseCaseFactory> getUserUseCaseFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvideRemoteUserStoreFactory(module, localSessionStoreProvider, userRequestCacheProvider, getUserUseCaseFactoryProvider, coroutineScopeProvider, logEventUseCaseProvider);
  }

  public static IReadyOnlyUserStore provideRemoteUserStore(LibraryModule instance,
      IObservableSessionStore localSessionStore, IRequestCache<User> userRequestCache,
      IGetUserUseCaseFactory getUserUseCaseFactory, CoroutineScope coroutineScope,
      LogEventUseCase logEventUseCase) {
    // A null result from the module throws NullPointerException at this point instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteUserStore(localSessionStore, userRequestCache, getUserUseCaseFactory, coroutineScope, logEventUseCase));
  }
}
