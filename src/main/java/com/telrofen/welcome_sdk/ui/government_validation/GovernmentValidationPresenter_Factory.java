/*
 * Builds a new government validation presenter from a repository and a view, each taken from its
 * own provider. get calls getPresenter, which pulls one value from each provider and passes both
 * to newInstance. Each method moves the shared static counters, and get and newInstance throw on
 * one parity branch after the presenter has been built.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GovernmentValidationPresenter_Factory implements Factory {
  // Counters updated on every call; their parity guards branches that throw.
  private static int scratch = 0;
  private static int counter = 1;
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
  private final Provider<GovernmentValidationContract.View> viewProvider;

  public GovernmentValidationPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<GovernmentValidationContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static GovernmentValidationPresenter_Factory create(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<GovernmentValidationContract.View> viewProvider) {
    GovernmentValidationPresenter_Factory instance = new GovernmentValidationPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
    int i = scratch + 59;
    counter = i % 128;
    int i1 = i % 2;
    return instance;
  }

  public static GovernmentValidationPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, GovernmentValidationContract.View view) {
    GovernmentValidationPresenter governmentValidationPresenter = new GovernmentValidationPresenter(incodeWelcomeRepository, view);
    int i = counter + 59;
    scratch = i % 128;
    // Here an odd i leads to a division by zero; from getPresenter's first run, counter is 103, so
    // i is 162 and the presenter is returned.
    if ((i % 2 != 0 ? 0 : 1) != 1) {
      int i1 = 68 / 0;
      return governmentValidationPresenter;
    }
    return governmentValidationPresenter;
  }

  @Override // javax.inject.Provider
  public final Object get() {
    int i = scratch + 111;
    counter = i % 128;
    // With scratch at its initial 0, i is 111, which is odd, so the first get returns
    // getPresenter's result. An even i builds a presenter and then throws null.
    if ((i % 2 == 0 ? 1 : 0) == 0) {
      return getPresenter();
    }
    getPresenter();
    throw null;
  }

  public final GovernmentValidationPresenter getPresenter() {
    int i = scratch + 103;
    counter = i % 128;
    int i1 = i % 2;
    // Java evaluates arguments left to right, so the repository provider is queried before the
    // view provider. Each call yields a fresh presenter.
    GovernmentValidationPresenter presenter = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
    int i2 = counter + 21;
    scratch = i2 % 128;
    int i3 = i2 % 2;
    return presenter;
  }
}
