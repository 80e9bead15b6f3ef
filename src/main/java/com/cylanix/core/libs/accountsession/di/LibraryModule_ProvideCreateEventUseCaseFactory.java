/*
 * Supplies the LogEventUseCase binding by calling LibraryModule.provideCreateEventUseCase with an
 * ICoreIoC taken from its provider at each get(). Because Factory extends Provider, an instance
 * can be passed wherever a Provider<LogEventUseCase> is expected, as the other factories in this
 * package take one.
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

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideCreateEventUseCaseFactory implements Factory<LogEventUseCase> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  public LibraryModule_ProvideCreateEventUseCaseFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
  }

  @Override
  public LogEventUseCase get() {
    // ICoreIoC is resolved at call time, not at construction, and the result is not stored between
    // calls.
    return provideCreateEventUseCase(module, coreIoCProvider.get());
  }

  public static LibraryModule_ProvideCreateEventUseCaseFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider) {
    return new LibraryModule_ProvideCreateEventUseCaseFactory(module, coreIoCProvider);
  }

  public static LogEventUseCase provideCreateEventUseCase(LibraryModule instance,
      ICoreIoC coreIoC) {
    // A null from the module method is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateEventUseCase(coreIoC));
  }
}
