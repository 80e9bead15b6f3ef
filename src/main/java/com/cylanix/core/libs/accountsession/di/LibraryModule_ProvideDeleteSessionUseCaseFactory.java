/*
 * Supplies an IDeletableSessionStore to Dagger through LibraryModule.provideDeleteSessionUseCase,
 * feeding it a RetrofitFactory, a CoroutineScope and a LogEventUseCase. Each get() resolves the
 * three providers in that order and delegates to the static provideDeleteSessionUseCase, which
 * makes the module call and rejects a null result. The class keeps no produced instance between
 * calls.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.core.libs.accountsession.store.IDeletableSessionStore;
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
public final class LibraryModule_ProvideDeleteSessionUseCaseFactory implements Factory<IDeletableSessionStore> {
  private final LibraryModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  /**
   * Only stores the providers; none is invoked until get(), so no dependency is created while the
   * factory is built.
   */
  public LibraryModule_ProvideDeleteSessionUseCaseFactory(LibraryModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public IDeletableSessionStore get() {
    // Argument order matches the module method's parameters: retrofit factory, coroutine scope,
    // then log use case.
    return provideDeleteSessionUseCase(module, retrofitFactoryProvider.get(), coroutineScopeProvider.get(), logEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvideDeleteSessionUseCaseFactory create(LibraryModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvideDeleteSessionUseCaseFactory(module, retrofitFactoryProvider, coroutineScopeProvider, logEventUseCaseProvider);
  }

  public static IDeletableSessionStore provideDeleteSessionUseCase(LibraryModule instance,
      RetrofitFactory retrofitFactory, CoroutineScope coroutineScope,
      LogEventUseCase logEventUseCase) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteSessionUseCase(retrofitFactory, coroutineScope, logEventUseCase));
  }
}
