package com.cylanix.core.libs.accountsession.di;

import com.cylanix.coremodules.ioc.ICoreIoC;
import okhttp3.Interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideCorePxInterceptorFactory implements Factory<Interceptor> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  public LibraryModule_ProvideCorePxInterceptorFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
  }

  @Override
  public Interceptor get() {
    return provideCorePxInterceptor(module, coreIoCProvider.get());
  }

  public static LibraryModule_ProvideCorePxInterceptorFactory create(LibraryModule module, Provider<ICoreIoC> coreIoCProvider) {
    return new LibraryModule_ProvideCorePxInterceptorFactory(module, coreIoCProvider);
  }

  public static Interceptor provideCorePxInterceptor(LibraryModule instance, ICoreIoC coreIoC) {
    return Preconditions.checkNotNullFromProvides(instance.provideCorePxInterceptor(coreIoC));
  }
}
