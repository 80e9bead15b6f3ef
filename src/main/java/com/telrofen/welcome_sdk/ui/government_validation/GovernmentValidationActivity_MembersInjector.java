/*
 * Injects a presenter into the government validation activity: injectMembers takes one presenter
 * from the provider given to create and passes it to injectMPresenter, which sets the activity's
 * mPresenter field. Each method also moves the shared static counters scratch and counter. Whether
 * a call returns or throws null depends on their parity at that moment, so it depends on which
 * calls ran before.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GovernmentValidationActivity_MembersInjector implements MembersInjector {
  // Counters updated on every call; their parity guards branches that throw.
  private static int scratch = 0;
  private static int counter = 1;
  /**
   * Queried once per injectMembers call; this class keeps no presenter of its own.
   */
  private final Provider<GovernmentValidationPresenter> mPresenterProvider;

  public GovernmentValidationActivity_MembersInjector(Provider<GovernmentValidationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GovernmentValidationActivity> create(Provider<GovernmentValidationPresenter> mPresenterProvider) {
    GovernmentValidationActivity_MembersInjector instance = new GovernmentValidationActivity_MembersInjector(mPresenterProvider);
    // With counter at its initial 1, i is 104, which is even, so a first create call returns the
    // instance.
    int i = counter + 103;
    scratch = i % 128;
    if ((i % 2 != 0 ? 74 : 45) != 74) {
      return instance;
    }
    throw null;
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationActivity.mPresenter")
  public static void injectMPresenter(GovernmentValidationActivity governmentValidationActivity, GovernmentValidationPresenter governmentValidationPresenter) {
    int i = counter;
    int i1 = i + 75;
    scratch = i1 % 128;
    int i2 = i1 % 2;
    // The field is set before the parity check, so it is already assigned on the path that throws.
    governmentValidationActivity.mPresenter = governmentValidationPresenter;
    int i3 = i + 75;
    scratch = i3 % 128;
    if ((i3 % 2 != 0 ? 0 : 1) == 1) {
      return;
    }
    throw null;
  }

  @Override // dagger.MembersInjector
  public final void injectMembers(Object o) {
    int i = scratch + 99;
    counter = i % 128;
    int i1 = i % 2 == 0 ? 1 : 0;
    // A non-activity argument fails here with ClassCastException before anything is injected.
    injectMembers((GovernmentValidationActivity) o);
    if (i1 == 0) {
      return;
    }
    throw null;
  }

  public final void injectMembers(GovernmentValidationActivity governmentValidationActivity) {
    int i = scratch + 31;
    counter = i % 128;
    if ((i % 2 == 0 ? 85 : 92) == 92) {
      injectMPresenter(governmentValidationActivity, this.mPresenterProvider.get());
      return;
    }
    // On this branch the presenter is still injected before null is thrown.
    injectMPresenter(governmentValidationActivity, this.mPresenterProvider.get());
    throw null;
  }
}
