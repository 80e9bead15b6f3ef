package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the
 * {@link UserConsentContract.View View} dependency.
 */
 @dagger.Module public class UserConsentPresenterModule {

  // Counters behind the opaque branch checks.
  private static int counterA = 1;
  private static int counterB;

  private final UserConsentContract.View mView;

  /**
   * The view is kept for the module's lifetime and handed out unchanged on every provide call.
   */
  public UserConsentPresenterModule(UserConsentContract.View view) {
    mView = view;
  }

  /**
   * From the initial counterB of 0, step is 39. That value is odd, so the stored view is returned.
   */
  @Provides UserConsentContract.View provideUserConsentView() {
    int step = counterB + 39;
    counterA = step % 128;
    if ((step % 2 == 0 ? 70 : 92) == 92) {
      return mView;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }
}
