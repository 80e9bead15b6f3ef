/*
 * Builds NamePresenter instances from two providers, one for the repository and one for the name
 * view. get delegates to getPresenter, which pulls one repository and one view per call and passes
 * them to the static newInstance. newInstance is where the presenter constructor runs, and it can
 * also be called directly with ready dependencies. Nothing is cached here, so each successful get
 * yields a new presenter.
 */
package com.telrofen.welcome_sdk.ui.name;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class NamePresenter_Factory implements Factory {
  /**
   * Queried on every getPresenter call before the view provider, so if the repository provider
   * throws, the view is never requested.
   */
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  private final Provider<NameContract.View> viewProvider;

  /**
   * Static and shared by all factories of this class; it starts at 1 and its partner at 0, and
   * every write is a sum modulo 128, keeping both in 0 to 127.
   */
  private static int cancelCounter = 1;

  private static int presenterCounter;

  public NamePresenter_Factory(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<NameContract.View> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override // javax.inject.Provider
  public final Object get() {
    int i = cancelCounter + 83;
    presenterCounter = i % 128;
    if (!(i % 2 != 0)) {
      NamePresenter presenter = getPresenter();
      int i2 = cancelCounter + 105;
      presenterCounter = i2 % 128;
      int i3 = i2 % 2;
      return presenter;
    }
    getPresenter();
    throw null;
  }

  public final NamePresenter getPresenter() {
    int i = cancelCounter + 11;
    presenterCounter = i % 128;
    if ((i % 2 != 0 ? 61 : 14) != 14) {
      Provider<IncodeWelcomeRepository> provider = this.repositoryProvider;
      Provider<NameContract.View> provider2 = this.viewProvider;
      IncodeWelcomeRepository repository = provider.get();
      NameContract.View view = provider2.get();
      newInstance(repository, view);
      throw null;
    }
    Provider<IncodeWelcomeRepository> provider3 = this.repositoryProvider;
    Provider<NameContract.View> provider4 = this.viewProvider;
    // Fresh values are requested from both providers on each call, so any scoping or reuse of the
    // repository and view lives in those providers.
    IncodeWelcomeRepository repository2 = provider3.get();
    NameContract.View view2 = provider4.get();
    NamePresenter presenter = newInstance(repository2, view2);
    int i3 = presenterCounter + 87;
    cancelCounter = i3 % 128;
    int i4 = i3 % 2;
    return presenter;
  }

  /**
   * Only stores the providers; nothing is fetched until get runs, so the dependencies need not be
   * ready when the factory is created.
   */
  public static NamePresenter_Factory create(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<NameContract.View> viewProvider) {
    NamePresenter_Factory namePresenter_Factory = new NamePresenter_Factory(repositoryProvider, viewProvider);
    int i = cancelCounter + 121;
    presenterCounter = i % 128;
    int i2 = i % 2;
    return namePresenter_Factory;
  }

  /**
   * Takes the dependencies directly instead of through providers; the constructor runs on each
   * call, so two calls give two distinct presenters.
   */
  public static NamePresenter newInstance(IncodeWelcomeRepository repository, NameContract.View view) {
    NamePresenter nameInstance = new NamePresenter(repository, view);
    int i = cancelCounter + 85;
    presenterCounter = i % 128;
    if (i % 2 != 0) {
      int i2 = 70 / 0;
    }
    return nameInstance;
  }
}
