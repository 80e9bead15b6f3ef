/*
 * Builds MachineLearningConsentPresenter instances for Dagger from a repository provider and a
 * view provider held since construction. get goes through getPresenter, which takes one value from
 * each provider and passes them to newInstance, where the presenter constructor runs. A new
 * presenter results on every call. Two static counters shared by all instances are rewritten on
 * each call, and the modulo keeps each in 0..127.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MachineLearningConsentPresenter_Factory implements Factory {
  // Counters advanced on every call; some parities make a call throw.
  private static int cancelState = 1;

  private static int dispatchState = 0;

  /**
   * Queried once per getPresenter call, always before viewProvider.
   */
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  /**
   * Supplies the view passed as the presenter's second constructor argument.
   */
  private final Provider<MachineLearningConsentContract.View> viewProvider;

  public MachineLearningConsentPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<MachineLearningConsentContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static MachineLearningConsentPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<MachineLearningConsentContract.View> viewProvider) {
    MachineLearningConsentPresenter_Factory machineLearningConsentPresenter_Factory = new MachineLearningConsentPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
    // From cancelState 1 this stores (1 + 117) % 128 = 118.
    dispatchState = (cancelState + 117) % 128;
    return machineLearningConsentPresenter_Factory;
  }

  public static MachineLearningConsentPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
      MachineLearningConsentContract.View view) {
    MachineLearningConsentPresenter machineLearningConsentPresenter = new MachineLearningConsentPresenter(incodeWelcomeRepository, view);
    dispatchState = (cancelState + 53) % 128;
    return machineLearningConsentPresenter;
  }

  @Override
  public Object get() {
    // With cancelState 1 this stores 4, and getPresenter then derives cancelState from it as (4 +
    // 73) % 128 = 77.
    dispatchState = (cancelState + 3) % 128;
    MachineLearningConsentPresenter machineLearningConsentPresenter = getPresenter();
    int state = dispatchState + 77;
    cancelState = state % 128;
    if (state % 2 != 0) {
      return machineLearningConsentPresenter;
    }
    throw null;
  }

  public MachineLearningConsentPresenter getPresenter() {
    // newInstance next sets dispatchState from this value, so with cancelState 77 it becomes (77 +
    // 53) % 128 = 2.
    cancelState = (dispatchState + 73) % 128;
    // The repository is fetched before the view, matching the constructor's parameter order.
    MachineLearningConsentPresenter machineLearningConsentPresenter = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
    int state = cancelState + 81;
    dispatchState = state % 128;
    if (state % 2 == 0) {
      return machineLearningConsentPresenter;
    }
    throw null;
  }
}
