package com.cylanix.core.libs.accountsession.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class IOModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final IOModule module;

  private final Provider<Interceptor> basicAuthInterceptorProvider;

  private final Provider<Interceptor> deltaTInterceptorProvider;

  private final Provider<Interceptor> corePxInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  public IOModule_ProvideOkHttpClientFactory(IOModule module,
      Provider<Interceptor> basicAuthInterceptorProvider,
      Provider<Interceptor> deltaTInterceptorProvider,
      Provider<Interceptor> corePxInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    this.module = module;
    this.basicAuthInterceptorProvider = basicAuthInterceptorProvider;
    this.deltaTInterceptorProvider = deltaTInterceptorProvider;
    this.corePxInterceptorProvider = corePxInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, basicAuthInterceptorProvider.get(), deltaTInterceptorProvider.get(), corePxInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static IOModule_ProvideOkHttpClientFactory create(IOModule module, Provider<Interceptor> basicAuthInterceptorProvider, Provider<Interceptor> deltaTInterceptorProvider, Provider<Interceptor> corePxInterceptorProvider, Provider<Interceptor> loggingInterceptorProvider) {
    return new IOModule_ProvideOkHttpClientFactory(module, basicAuthInterceptorProvider, deltaTInterceptorProvider, corePxInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(IOModule instance, Interceptor basicAuthInterceptor, Interceptor deltaTInterceptor, Interceptor corePxInterceptor, Interceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(basicAuthInterceptor, deltaTInterceptor, corePxInterceptor, loggingInterceptor));
  }
}
