/*
 * Builds IdInfoPresenter instances for Dagger from two providers held since construction. get goes
 * through getPresenter, which takes one view and one repository and passes them to newInstance,
 * where the presenter constructor runs. Both static counters are class-wide, so every factory
 * instance and every static call reads and rewrites the same pair, and the modulo keeps each in
 * 0..127.
 */
package com.telrofen.welcome_sdk.ui.id_info;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdInfoPresenter_Factory implements Factory {
  // Counters advanced on every call; some parities make a call throw.
  private static int overlayState = 0;

  private static int expiryState = 1;

  /**
   * Queried once per getPresenter call; the factory keeps no presenter, so each call builds a new
   * one.
   */
  private final Provider<IdInfoContract.View> viewProvider;

  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  public IdInfoPresenter_Factory(
      Provider<IdInfoContract.View> viewProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static IdInfoPresenter_Factory create(Provider<IdInfoContract.View> viewProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    IdInfoPresenter_Factory idInfoPresenter_Factory = new IdInfoPresenter_Factory(viewProvider, repositoryProvider);
    // Starting from expiryState 1, this stores (1 + 31) % 128 = 32.
    overlayState = (expiryState + 31) % 128;
    return idInfoPresenter_Factory;
  }

  public static IdInfoPresenter newInstance(IdInfoContract.View view,
      IncodeWelcomeRepository repository) {
    IdInfoPresenter idInfoPresenter = new IdInfoPresenter(view, repository);
    expiryState = (overlayState + 23) % 128;
    return idInfoPresenter;
  }

  @Override
  public Object get() {
    // If create has left overlayState at 32, state is 41, which is odd, so the built presenter is
    // returned.
    int state = overlayState + 9;
    expiryState = state % 128;
    if (state % 2 != 0) {
      return getPresenter();
    }
    getPresenter();
    throw null;
  }

  public IdInfoPresenter getPresenter() {
    // With expiryState 1 this gives 20, and newInstance then sets expiryState to (20 + 23) % 128 =
    // 43.
    overlayState = (expiryState + 19) % 128;
    // The view is fetched before the repository, matching the constructor's parameter order.
    IdInfoPresenter idInfoPresenter = newInstance(this.viewProvider.get(), this.repositoryProvider.get());
    int state = overlayState + 9;
    expiryState = state % 128;
    if (state % 2 == 0) {
      int unused = 11 / 0;
    }
    return idInfoPresenter;
  }
}
