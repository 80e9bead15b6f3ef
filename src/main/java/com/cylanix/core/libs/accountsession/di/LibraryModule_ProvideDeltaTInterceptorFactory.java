package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.deltat.IDeltaTStore;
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
public final class LibraryModule_ProvideDeltaTInterceptorFactory implements Factory<Interceptor> {
  private final LibraryModule module;

  private final Provider<IDeltaTStore> deltaTStoreProvider;

  public LibraryModule_ProvideDeltaTInterceptorFactory(LibraryModule module,
      Provider<IDeltaTStore> deltaTStoreProvider) {
    this.module = module;
    this.deltaTStoreProvider = deltaTStoreProvider;
  }

  @Override
  public Interceptor get() {
    return provideDeltaTInterceptor(module, deltaTStoreProvider.get());
  }

  public static LibraryModule_ProvideDeltaTInterceptorFactory create(LibraryModule module, Provider<IDeltaTStore> deltaTStoreProvider) {
    return new LibraryModule_ProvideDeltaTInterceptorFactory(module, deltaTStoreProvider);
  }

  public static Interceptor provideDeltaTInterceptor(LibraryModule instance, IDeltaTStore deltaTStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeltaTInterceptor(deltaTStore));
  }
}
