/*
 * Wraps a UserConsentPresenterModule as a Dagger Factory that yields the module's View. get
 * delegates to getView, which calls the static provideUserConsentView, which asks the module and
 * rejects a null result through Preconditions. These methods share two static counters and branch
 * on the parity of the sums they compute.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserConsentPresenterModule_ProvideUserConsentViewFactory implements Factory {
  // Counters behind the opaque branch checks in every method.
  private static int counterA = 1;
  private static int counterB;
  private final UserConsentPresenterModule module;

  public UserConsentPresenterModule_ProvideUserConsentViewFactory(
      UserConsentPresenterModule module) {
    this.module = module;
  }

  public static UserConsentPresenterModule_ProvideUserConsentViewFactory create(
      UserConsentPresenterModule module) {
    UserConsentPresenterModule_ProvideUserConsentViewFactory userConsentPresenterModule_ProvideUserConsentViewFactory = new UserConsentPresenterModule_ProvideUserConsentViewFactory(module);
    int step = counterA + 25;
    counterB = step % 128;
    int parity = step % 2;
    return userConsentPresenterModule_ProvideUserConsentViewFactory;
  }

  public static UserConsentContract.View provideUserConsentView(UserConsentPresenterModule module) {
    int step = counterB + 117;
    counterA = step % 128;
    // counterB is only ever counterA plus an odd constant, and counterA is set only to counterB
    // plus 117 or 59. Since counterA starts odd, counterB stays even and odd is 1 here.
    int odd = step % 2 == 0 ? 0 : 1;
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    UserConsentContract.View view = Preconditions.checkNotNullFromProvides(module.provideUserConsentView());
    if (odd != 0) {
      int nextStep = counterA + 7;
      counterB = nextStep % 128;
      int nextParity = nextStep % 2;
      return view;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  @Override
  public final Object get() {
    int step = counterB + 59;
    counterA = step % 128;
    int parity = step % 2;
    // Trace from the initial values: step 59 sets counterA to 59, getView computes 168 and sets
    // counterB to 40, and provideUserConsentView produces 157, 29 and 36. Back here nextStep is 29
    // plus 85, which is 114 and even, so the view is returned.
    UserConsentContract.View view = getView();
    int nextStep = counterA + 85;
    counterB = nextStep % 128;
    if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
      return view;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  public final UserConsentContract.View getView() {
    int step = counterA + 109;
    counterB = step % 128;
    if ((step % 2 != 0 ? 0 : 1) == 1) {
      return provideUserConsentView(module);
    }
    provideUserConsentView(module);
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }
}
