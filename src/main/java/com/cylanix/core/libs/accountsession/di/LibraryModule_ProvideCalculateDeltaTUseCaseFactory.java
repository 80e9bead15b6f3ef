/*
 * Supplies a CalculateDeltaTUseCase to Dagger by passing a DateFormatter and a LogEventUseCase to
 * LibraryModule.provideCalculateDeltaTUseCase. Both are fetched from their providers on each
 * get(). The static provideCalculateDeltaTUseCase performs the module call and the null check, so
 * direct callers and get() take the same path.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.usecase.CalculateDeltaTUseCase;
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase;
import com.cylanix.core.libs.accountsession.utils.DateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata records that no qualifier is attached to this binding; LibraryScope
 * is noted only as metadata.
 */
@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideCalculateDeltaTUseCaseFactory implements Factory<CalculateDeltaTUseCase> {
  private final LibraryModule module;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  public LibraryModule_ProvideCalculateDeltaTUseCaseFactory(LibraryModule module,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    this.module = module;
    this.dateFormatterProvider = dateFormatterProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
  }

  @Override
  public CalculateDeltaTUseCase get() {
    // Dependencies are resolved here rather than in the constructor, so building the factory does
    // not create a DateFormatter or a LogEventUseCase.
    return provideCalculateDeltaTUseCase(module, dateFormatterProvider.get(), logEventUseCaseProvider.get());
  }

  public static LibraryModule_ProvideCalculateDeltaTUseCaseFactory create(LibraryModule module,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider) {
    return new LibraryModule_ProvideCalculateDeltaTUseCaseFactory(module, dateFormatterProvider, logEventUseCaseProvider);
  }

  public static CalculateDeltaTUseCase provideCalculateDeltaTUseCase(LibraryModule instance,
      DateFormatter dateFormatter, LogEventUseCase logEventUseCase) {
    // A null from the module method raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCalculateDeltaTUseCase(dateFormatter, logEventUseCase));
  }
}
