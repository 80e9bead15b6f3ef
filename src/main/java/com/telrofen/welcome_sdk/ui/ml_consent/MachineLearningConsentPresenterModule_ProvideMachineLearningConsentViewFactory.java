/*
 * Supplies the MachineLearningConsentContract.View for Dagger by asking the held
 * MachineLearningConsentPresenterModule for it. get goes through getView, which calls the static
 * provideMachineLearningConsentView. That method calls the module's provider method and passes the
 * result through Preconditions.checkNotNullFromProvides, so a null from the module raises an
 * exception instead of reaching callers. The two static counters are shared by all instances, are
 * updated on each call and stay in 0..127.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory implements Factory {
  // Counters advanced on every call; some parities make a call throw.
  private static int cipherState;

  private static int cancelState = 1;

  /**
   * Fixed at construction, so each get asks this same module for a view again.
   */
  private final MachineLearningConsentPresenterModule module;

  public MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(
      MachineLearningConsentPresenterModule module) {
    this.module = module;
  }

  public static MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory create(
      MachineLearningConsentPresenterModule module) {
    MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory machineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory = new MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(module);
    // With cancelState at its initial 1, i is 98, which is even, so the first create returns the
    // factory.
    int i = cancelState + 97;
    cipherState = i % 128;
    if (i % 2 == 0) {
      return machineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory;
    }
    throw null;
  }

  public static MachineLearningConsentContract.View provideMachineLearningConsentView(
      MachineLearningConsentPresenterModule instance) {
    int i = cipherState + 125;
    cancelState = i % 128;
    boolean bln = i % 2 == 0;
    // The module is called and checked before bln is tested, so its effects happen on both
    // branches.
    MachineLearningConsentContract.View view = Preconditions.checkNotNullFromProvides(instance.provideMachineLearningConsentView());
    if (bln) {
      int unused = 82 / 0;
    }
    return view;
  }

  @Override
  public Object get() {
    cancelState = (cipherState + 9) % 128;
    MachineLearningConsentContract.View machineLearningConsentView = getView();
    int j = cipherState + 41;
    cancelState = j % 128;
    if (j % 2 != 0) {
      return machineLearningConsentView;
    }
    throw null;
  }

  public MachineLearningConsentContract.View getView() {
    // After a first create leaves cipherState at 98, i is 131, which is odd, so the view is
    // returned.
    int i = cipherState + 33;
    cancelState = i % 128;
    if (i % 2 != 0) {
      MachineLearningConsentContract.View machineLearningConsentView = provideMachineLearningConsentView(this.module);
      // cancelState was just rewritten inside provideMachineLearningConsentView, so this reads
      // that newer value.
      cipherState = (cancelState + 31) % 128;
      return machineLearningConsentView;
    }
    provideMachineLearningConsentView(this.module);
    throw null;
  }
}
