/*
 * Builds the IKeyProvider binding for LibraryScope by handing an ICoreIoC container,
 * IAlgorithmParameters and a LogEventUseCase to LibraryModule.providesKeyProvider. The factory
 * holds the module and three providers. get() draws one value from each provider in argument order
 * and routes them through the static providesKeyProvider, which calls the module and enforces a
 * non-null result.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.keychain.IAlgorithmParameters;
import com.cylanix.core.libs.accountsession.keychain.IKeyProvider;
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
public final class LibraryModule_ProvidesKeyProviderFactory implements Factory<IKeyProvider> {
  private final LibraryModule module;

  /**
   * Provides the ICoreIoC instance passed to the module as its first dependency argument.
   */
  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<IAlgorithmParameters> algorithmParametersProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  public LibraryModule_ProvidesKeyProviderFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider,
      Provider<IAlgorithmParameters> algorithmParametersProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
    this.algorithmParametersProvider = algorithmParametersProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public IKeyProvider get() {
    // The core container is resolved first, then the algorithm parameters, then the logger. If any
    // provider throws, the module method is not called.
    return providesKeyProvider(module, coreIoCProvider.get(), algorithmParametersProvider.get(), logEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvidesKeyProviderFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider,
      Provider<IAlgorithmParameters> algorithmParametersProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvidesKeyProviderFactory(module, coreIoCProvider, algorithmParametersProvider, logEventUseCaseProvider);
  }

  public static IKeyProvider providesKeyProvider(LibraryModule instance, ICoreIoC coreIoC,
      IAlgorithmParameters algorithmParameters, LogEventUseCase logEventUseCase) {
    // A null return from the module surfaces as NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesKeyProvider(coreIoC, algorithmParameters, logEventUseCase));
  }
}
