package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.keychain.ICryptographer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvidesCryptographerFactory implements Factory<ICryptographer> {
  private final LibraryModule module;

  public LibraryModule_ProvidesCryptographerFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public ICryptographer get() {
    return providesCryptographer(module);
  }

  public static LibraryModule_ProvidesCryptographerFactory create(LibraryModule module) {
    return new LibraryModule_ProvidesCryptographerFactory(module);
  }

  public static ICryptographer providesCryptographer(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCryptographer());
  }
}
