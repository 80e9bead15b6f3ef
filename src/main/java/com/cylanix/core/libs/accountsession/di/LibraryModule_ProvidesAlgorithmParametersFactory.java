package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.keychain.IAlgorithmParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvidesAlgorithmParametersFactory implements Factory<IAlgorithmParameters> {
  private final LibraryModule module;

  public LibraryModule_ProvidesAlgorithmParametersFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public IAlgorithmParameters get() {
    return providesAlgorithmParameters(module);
  }

  public static LibraryModule_ProvidesAlgorithmParametersFactory create(LibraryModule module) {
    return new LibraryModule_ProvidesAlgorithmParametersFactory(module);
  }

  public static IAlgorithmParameters providesAlgorithmParameters(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAlgorithmParameters());
  }
}
