/*
 * Produces the ISessionExpiryCoordinatorFactory binding by passing the LogEventUseCase from its
 * single provider to LibraryModule.provideSessionExpiryCoordinatorFactory. get() resolves the
 * provider and defers to the static method, which also serves callers that already hold a
 * LogEventUseCase.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.store.ISessionExpiryCoordinatorFactory;
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The binding is unqualified and scoped to LibraryScope. Each get() still asks the module afresh.
 */
@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideSessionExpiryCoordinatorFactoryFactory implements Factory<ISessionExpiryCoordinatorFactory> {
  private final LibraryModule module;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  public LibraryModule_ProvideSessionExpiryCoordinatorFactoryFactory(LibraryModule module,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public ISessionExpiryCoordinatorFactory get() {
    // The LogEventUseCase is requested from its provider on every call, not held in a field.
    return provideSessionExpiryCoordinatorFactory(module, logEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvideSessionExpiryCoordinatorFactoryFactory create(
      LibraryModule module, Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvideSessionExpiryCoordinatorFactoryFactory(module, logEventUseCaseProvider);
  }

  public static ISessionExpiryCoordinatorFactory provideSessionExpiryCoordinatorFactory(
      LibraryModule instance, LogEventUseCase logEventUseCase) {
    // A null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionExpiryCoordinatorFactory(logEventUseCase));
  }
}
