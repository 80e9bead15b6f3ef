/*
 * Sets the presenter field of a UserConsentActivity from a Provider, following Dagger's
 * MembersInjector contract. create wraps the provider, and injectMembers(Object) casts and
 * forwards to the typed overload, which pulls a presenter and passes it to injectPresenter. Every
 * method advances static counters shared across instances, and create and injectPresenter branch
 * on their parity.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UserConsentActivity_MembersInjector implements MembersInjector {
  // Counters behind the opaque branch checks in every method.
  private static int counterA = 1;
  private static int counterB;
  private final Provider<UserConsentPresenter> presenterProvider;

  public UserConsentActivity_MembersInjector(Provider<UserConsentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserConsentActivity> create(
      Provider<UserConsentPresenter> presenterProvider) {
    UserConsentActivity_MembersInjector userConsentActivity_MembersInjector = new UserConsentActivity_MembersInjector(presenterProvider);
    int step = counterA + 103;
    counterB = step % 128;
    // counterB is always counterA plus an odd constant, and counterA is set only to even counterB
    // plus 33, so counterA stays odd. From 1, step is 104, which is even, and this return is
    // taken.
    if ((step % 2 != 0 ? 94 : 23) != 94) {
      return userConsentActivity_MembersInjector;
    }
    try {
      int trap = 47 / 0;
      return userConsentActivity_MembersInjector;
    } catch (Throwable e) {
      throw e;
    }
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.user_consent.UserConsentActivity.presenter")
  public static void injectPresenter(UserConsentActivity instance, UserConsentPresenter presenter) {
    int step = counterA + 71;
    counterB = step % 128;
    if ((step % 2 != 0 ? 1 : 0) == 0) {
      instance.presenter = presenter;
      return;
    }
    instance.presenter = presenter;
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  @Override
  public final void injectMembers(Object userConsentActivity) {
    int step = counterA + 25;
    counterB = step % 128;
    int parity = step % 2;
    // The cast throws ClassCastException if the argument is not a UserConsentActivity.
    injectMembers((UserConsentActivity) userConsentActivity);
    int nextStep = counterA + 115;
    counterB = nextStep % 128;
    int nextParity = nextStep % 2;
  }

  public final void injectMembers(UserConsentActivity instance) {
    int step = counterB + 33;
    counterA = step % 128;
    int parity = step % 2;
    // get is called on every injection. With counterB 0, counterA here becomes 33, so
    // injectPresenter computes step 104, which is even, and takes its assign-and-return path.
    injectPresenter(instance, presenterProvider.get());
    int nextStep = counterA + 45;
    counterB = nextStep % 128;
    int nextParity = nextStep % 2;
  }
}
