/*
 * Supplies the LibraryScope-scoped CipherProvider by forwarding an IAlgorithmParameters and a
 * LogEventUseCase to LibraryModule.providesCipherProvider. The constructor or create() keeps the
 * module and both providers. get() resolves the two providers and passes their values to the
 * static providesCipherProvider, which performs the module call and rejects a null result.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.keychain.CipherProvider;
import com.cylanix.core.libs.accountsession.keychain.IAlgorithmParameters;
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvidesCipherProviderFactory implements Factory<CipherProvider> {
  private final LibraryModule module;

  /**
   * Supplies the algorithm parameters the module uses to build the cipher provider; the key
   * provider factory takes the same type.
   */
  private final Provider<IAlgorithmParameters> algorithmParametersProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  public LibraryModule_ProvidesCipherProviderFactory(LibraryModule module,
      Provider<IAlgorithmParameters> algorithmParametersProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.algorithmParametersProvider = algorithmParametersProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public CipherProvider get() {
    // Algorithm parameters are resolved before the logger, matching argument order. An exception
    // from the first stops the second from being requested.
    return providesCipherProvider(module, algorithmParametersProvider.get(), logEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvidesCipherProviderFactory create(LibraryModule module,
      Provider<IAlgorithmParameters> algorithmParametersProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvidesCipherProviderFactory(module, algorithmParametersProvider, logEventUseCaseProvider);
  }

  public static CipherProvider providesCipherProvider(LibraryModule instance,
      IAlgorithmParameters algorithmParameters, LogEventUseCase logEventUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesCipherProvider(algorithmParameters, logEventUseCase));
  }
}
