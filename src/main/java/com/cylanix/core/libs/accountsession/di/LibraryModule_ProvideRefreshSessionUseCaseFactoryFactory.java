/*
 * Supplies an IRefreshSessionUseCaseFactory to Dagger through
 * LibraryModule.provideRefreshSessionUseCaseFactory, passing a RetrofitFactory, a CoroutineScope,
 * a DateFormatter and a LogEventUseCase. get() resolves the four providers on every call, in that
 * order, and delegates to the static provideRefreshSessionUseCaseFactory. That method makes the
 * module call and rejects a null result. The result is a factory type, and this class keeps no
 * copy of it.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.factory.IRefreshSessionUseCaseFactory;
import com.cylanix.core.libs.accountsession.utils.DateFormatter;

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
public final class LibraryModule_ProvideRefreshSessionUseCaseFactoryFactory implements Factory<IRefreshSessionUseCaseFactory> {
  private final LibraryModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Provider of the DateFormatter forwarded to the module alongside the network and logging
   * dependencies.
   */
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  /**
   * Providers are only stored here, so constructing the factory creates none of the four
   * dependencies.
   */
  public LibraryModule_ProvideRefreshSessionUseCaseFactoryFactory(LibraryModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public IRefreshSessionUseCaseFactory get() {
    // Provider values are taken on each call in module-parameter order; a failure in any provider
    // propagates from get() before the module is called.
    return provideRefreshSessionUseCaseFactory(module, retrofitFactoryProvider.get(), coroutineScopeProvider.get(), dateFormatterProvider.get(), logEventUseCaseProvider.get());
  }

  /**
   * Static constructor for wiring the factory; its parameter order matches the instance
   * constructor.
   */
  public static LibraryModule_ProvideRefreshSessionUseCaseFactoryFactory create(
      LibraryModule module, Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvideRefreshSessionUseCaseFactoryFactory(module, retrofitFactoryProvider, coroutineScopeProvider, dateFormatterProvider, logEventUseCaseProvider);
  }

  public static IRefreshSessionUseCaseFactory provideRefreshSessionUseCaseFactory(
      LibraryModule instance, RetrofitFactory retrofitFactory, CoroutineScope coroutineScope,
      DateFormatter dateFormatter, LogEventUseCase logEventUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshSessionUseCaseFactory(retrofitFactory, coroutineScope, dateFormatter, logEventUseCase));
  }
}
