/*
 * Hands Dagger an OkHttp Interceptor built by LibraryModule.provideBasicAuthInterceptor from an
 * ICoreIoC and a LogEventUseCase. get() pulls both dependencies from their providers and routes
 * through the static provideBasicAuthInterceptor, which makes the module call and rejects a null
 * result.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase;
import com.cylanix.coremodules.ioc.ICoreIoC;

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
public final class LibraryModule_ProvideBasicAuthInterceptorFactory implements Factory<Interceptor> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  public LibraryModule_ProvideBasicAuthInterceptorFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public Interceptor get() {
    // Both providers are queried on each call and nothing is stored, so every get() invokes the
    // module method anew.
    return provideBasicAuthInterceptor(module, coreIoCProvider.get(), logEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvideBasicAuthInterceptorFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvideBasicAuthInterceptorFactory(module, coreIoCProvider, logEventUseCaseProvider);
  }

  public static Interceptor provideBasicAuthInterceptor(LibraryModule instance, ICoreIoC coreIoC,
      LogEventUseCase logEventUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // failure shows up when the interceptor is injected rather than inside a request chain.
    return Preconditions.checkNotNullFromProvides(instance.provideBasicAuthInterceptor(coreIoC, logEventUseCase));
  }
}
