/*
 * Supplies an OkHttp Interceptor to Dagger from LibraryModule.provideLoggingInterceptor, which
 * takes a LogEventUseCase resolved from its provider on each get(). The static
 * provideLoggingInterceptor makes the module call and rejects null.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LibraryModule_ProvideLoggingInterceptorFactory implements Factory<Interceptor> {
  private final LibraryModule module;

  /**
   * Provider of the LogEventUseCase handed to the module; it is not called until get().
   */
  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  public LibraryModule_ProvideLoggingInterceptorFactory(LibraryModule module,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public Interceptor get() {
    // Nothing is stored between calls, so every get() builds through the module method again.
    return provideLoggingInterceptor(module, logEventUseCaseProvider.get());
  }

  /**
   * Static constructor for wiring; it only wraps the module and the provider.
   */
  public static LibraryModule_ProvideLoggingInterceptorFactory create(LibraryModule module,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvideLoggingInterceptorFactory(module, logEventUseCaseProvider);
  }

  public static Interceptor provideLoggingInterceptor(LibraryModule instance,
      LogEventUseCase logEventUseCase) {
    // A null interceptor from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor(logEventUseCase));
  }
}
