package com.cylanix.core.libs.accountsession.di;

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
public final class LibraryModule_ProvidesCoreIoCFactory implements Factory<ICoreIoC> {
  private final LibraryModule module;

  public LibraryModule_ProvidesCoreIoCFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public ICoreIoC get() {
    return providesCoreIoC(module);
  }

  public static LibraryModule_ProvidesCoreIoCFactory create(LibraryModule module) {
    return new LibraryModule_ProvidesCoreIoCFactory(module);
  }

  public static ICoreIoC providesCoreIoC(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoreIoC());
  }
}
