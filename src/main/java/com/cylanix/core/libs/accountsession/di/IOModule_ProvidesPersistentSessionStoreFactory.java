package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.keychain.CipherProvider;
import com.cylanix.core.libs.accountsession.keychain.ICryptographer;
import com.cylanix.core.libs.accountsession.keychain.IKeyProvider;
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource;
import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class IOModule_ProvidesPersistentSessionStoreFactory implements Factory<ISessionDataSource> {
  private final IOModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<ICryptographer> cryptographerProvider;

  private final Provider<IKeyProvider> keyProviderProvider;

  private final Provider<CipherProvider> cipherProviderProvider;

  public IOModule_ProvidesPersistentSessionStoreFactory(IOModule module,
      Provider<ICoreIoC> coreIoCProvider,
      Provider<ICryptographer> cryptographerProvider,
      Provider<IKeyProvider> keyProviderProvider,
      Provider<CipherProvider> cipherProviderProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
    this.cryptographerProvider = cryptographerProvider;
    this.keyProviderProvider = keyProviderProvider;
    this.cipherProviderProvider = cipherProviderProvider;
  }

  @Override
  public ISessionDataSource get() {
    return providesPersistentSessionStore(module, coreIoCProvider.get(), cryptographerProvider.get(), keyProviderProvider.get(), cipherProviderProvider.get());
  }

  public static IOModule_ProvidesPersistentSessionStoreFactory create(IOModule module, Provider<ICoreIoC> coreIoCProvider, Provider<ICryptographer> cryptographerProvider, Provider<IKeyProvider> keyProviderProvider, Provider<CipherProvider> cipherProviderProvider) {
    return new IOModule_ProvidesPersistentSessionStoreFactory(module, coreIoCProvider, cryptographerProvider, keyProviderProvider, cipherProviderProvider);
  }

  public static ISessionDataSource providesPersistentSessionStore(IOModule instance, ICoreIoC coreIoC, ICryptographer cryptographer, IKeyProvider keyProvider, CipherProvider cipherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesPersistentSessionStore(coreIoC, cryptographer, keyProvider, cipherProvider));
  }
}
