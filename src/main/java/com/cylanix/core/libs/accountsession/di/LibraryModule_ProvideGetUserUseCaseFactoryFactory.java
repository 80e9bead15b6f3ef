/*
 * Supplies an IGetUserUseCaseFactory to Dagger by handing a RetrofitFactory, a CoroutineScope and
 * a LogEventUseCase to LibraryModule.provideGetUserUseCaseFactory. get() resolves the three
 * providers on every call and delegates to the static provideGetUserUseCaseFactory, which performs
 * the module call and rejects null. What is produced is itself a factory type, so callers receive
 * an IGetUserUseCaseFactory rather than a finished use case.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.factory.IGetUserUseCaseFactory;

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
public final class LibraryModule_ProvideGetUserUseCaseFactoryFactory implements Factory<IGetUserUseCaseFactory> {
  private final LibraryModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  /**
   * The constructor keeps the providers only; dependencies are created later, when get() runs.
   */
  public LibraryModule_ProvideGetUserUseCaseFactoryFactory(LibraryModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public IGetUserUseCaseFactory get() {
    // Values are pulled fresh from the providers on each call, in the order the module method
    // declares its parameters.
    return provideGetUserUseCaseFactory(module, retrofitFactoryProvider.get(), coroutineScopeProvider.get(), logEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvideGetUserUseCaseFactoryFactory create(
      LibraryModule module, Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvideGetUserUseCaseFactoryFactory(module, retrofitFactoryProvider, coroutineScopeProvider, logEventUseCaseProvider);
  }

  /**
   * Static entry point that lets the module method be called with ready values and no factory
   * instance.
   */
  public static IGetUserUseCaseFactory provideGetUserUseCaseFactory(LibraryModule instance,
      RetrofitFactory retrofitFactory, CoroutineScope coroutineScope,
      LogEventUseCase logEventUseCase) {
    // A null IGetUserUseCaseFactory from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserUseCaseFactory(retrofitFactory, coroutineScope, logEventUseCase));
  }
}
