package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.utils.IExternalURLHandler;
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
public final class LibraryModule_ProvidesExternalURLHandlerFactory implements Factory<IExternalURLHandler> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  public LibraryModule_ProvidesExternalURLHandlerFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
  }

  @Override
  public IExternalURLHandler get() {
    return providesExternalURLHandler(module, coreIoCProvider.get());
  }

  public static LibraryModule_ProvidesExternalURLHandlerFactory create(LibraryModule module, Provider<ICoreIoC> coreIoCProvider) {
    return new LibraryModule_ProvidesExternalURLHandlerFactory(module, coreIoCProvider);
  }

  public static IExternalURLHandler providesExternalURLHandler(LibraryModule instance, ICoreIoC coreIoC) {
    return Preconditions.checkNotNullFromProvides(instance.providesExternalURLHandler(coreIoC));
  }
}
