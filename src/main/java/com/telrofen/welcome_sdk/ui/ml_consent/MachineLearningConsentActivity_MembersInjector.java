/*
 * Injects a MachineLearningConsentPresenter into the presenter field of a
 * MachineLearningConsentActivity. The untyped injectMembers casts its argument and hands it to the
 * typed overload. That overload takes one presenter from the provider and passes it to the static
 * injectPresenter, which assigns the field. The two static counters are shared by all instances
 * and static calls and stay within 0..127.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MachineLearningConsentActivity_MembersInjector implements MembersInjector {
  // Counters advanced on every call; some parities make a call throw.
  private static int overlayState = 1;

  private static int dispatchState;

  /**
   * Queried once per typed injectMembers call, so each injected activity gets whatever the
   * provider returns at that moment.
   */
  private final Provider<MachineLearningConsentPresenter> presenterProvider;

  public MachineLearningConsentActivity_MembersInjector(
      Provider<MachineLearningConsentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MachineLearningConsentActivity> create(
      Provider<MachineLearningConsentPresenter> presenterProvider) {
    MachineLearningConsentActivity_MembersInjector machineLearningConsentActivity_MembersInjector = new MachineLearningConsentActivity_MembersInjector(presenterProvider);
    int state = dispatchState + 83;
    overlayState = state % 128;
    if (state % 2 == 0) {
      int unused = 67 / 0;
    }
    return machineLearningConsentActivity_MembersInjector;
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentActivity.presenter")
  public static void injectPresenter(MachineLearningConsentActivity instance,
      MachineLearningConsentPresenter presenter) {
    // dispatchState is read once here, so both overlayState writes come from the same starting
    // value.
    int dispatch = dispatchState;
    overlayState = (dispatch + 53) % 128;
    // Assigns the field directly, so presenter can't be private in MachineLearningConsentActivity.
    instance.presenter = presenter;
    overlayState = (dispatch + 63) % 128;
  }

  @Override
  public void injectMembers(Object instance) {
    int state = dispatchState + 107;
    overlayState = state % 128;
    boolean odd = state % 2 != 0;
    // The cast throws ClassCastException for anything other than a MachineLearningConsentActivity,
    // before any field is touched.
    injectMembers((MachineLearningConsentActivity) instance);
    if (odd) {
      int next = overlayState + 115;
      dispatchState = next % 128;
      if (next % 2 == 0) {
        return;
      }
    }
    throw null;
  }

  public void injectMembers(MachineLearningConsentActivity machineLearningConsentActivity) {
    dispatchState = (overlayState + 61) % 128;
    // The provider's result goes straight into the field, with no null check in this class.
    injectPresenter(machineLearningConsentActivity, this.presenterProvider.get());
    dispatchState = (overlayState + 7) % 128;
  }
}
