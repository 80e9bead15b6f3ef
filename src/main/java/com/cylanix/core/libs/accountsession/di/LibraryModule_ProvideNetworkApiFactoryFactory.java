package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.coremodules.ioc.ICoreIoC;
import dagger.Lazy;
import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideNetworkApiFactoryFactory implements Factory<RetrofitFactory> {
  private final LibraryModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ICoreIoC> coreIoCProvider;

  public LibraryModule_ProvideNetworkApiFactoryFactory(LibraryModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ICoreIoC> coreIoCProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.coreIoCProvider = coreIoCProvider;
  }

  @Override
  public RetrofitFactory get() {
    return provideNetworkApiFactory(module, DoubleCheck.lazy(okHttpClientProvider), coreIoCProvider.get());
  }

  public static LibraryModule_ProvideNetworkApiFactoryFactory create(LibraryModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ICoreIoC> coreIoCProvider) {
    return new LibraryModule_ProvideNetworkApiFactoryFactory(module, okHttpClientProvider, coreIoCProvider);
  }

  public static RetrofitFactory provideNetworkApiFactory(LibraryModule instance, Lazy<OkHttpClient> okHttpClient, ICoreIoC coreIoC) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkApiFactory(okHttpClient, coreIoC));
  }
}
