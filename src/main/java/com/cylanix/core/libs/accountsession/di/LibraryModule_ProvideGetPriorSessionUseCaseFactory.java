/*
 * Supplies an IGetPriorSessionUseCase to Dagger by calling
 * LibraryModule.provideGetPriorSessionUseCase with a RetrofitFactory, a CoroutineScope and a
 * LogEventUseCase. get() resolves the three providers on every call and passes the values to the
 * static provideGetPriorSessionUseCase. That method does the module call and the null check, so
 * callers that skip the factory get the same checks.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.core.libs.accountsession.usecase.IGetPriorSessionUseCase;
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
public final class LibraryModule_ProvideGetPriorSessionUseCaseFactory implements Factory<IGetPriorSessionUseCase> {
  private final LibraryModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  /**
   * Providers are held, not called, so constructing this factory creates none of the dependencies.
   */
  public LibraryModule_ProvideGetPriorSessionUseCaseFactory(LibraryModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public IGetPriorSessionUseCase get() {
    // Providers are resolved in module-parameter order on every call, and nothing is cached, so
    // each get() invokes the module method again.
    return provideGetPriorSessionUseCase(module, retrofitFactoryProvider.get(), coroutineScopeProvider.get(), logEventUseCaseProvider.get());
  }

  /**
   * Static constructor used to wire the factory; it does no work beyond wrapping the four
   * arguments.
   */
  public static LibraryModule_ProvideGetPriorSessionUseCaseFactory create(
      LibraryModule module, Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvideGetPriorSessionUseCaseFactory(module, retrofitFactoryProvider, coroutineScopeProvider, logEventUseCaseProvider);
  }

  public static IGetPriorSessionUseCase provideGetPriorSessionUseCase(LibraryModule instance,
      RetrofitFactory retrofitFactory, CoroutineScope coroutineScope,
      LogEventUseCase logEventUseCase) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPriorSessionUseCase(retrofitFactory, coroutineScope, logEventUseCase));
  }
}
