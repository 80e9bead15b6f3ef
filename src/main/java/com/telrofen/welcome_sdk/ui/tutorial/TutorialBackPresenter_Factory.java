/*
 * Builds TutorialBackPresenter instances from a repository provider and a view provider. Each
 * get() takes one IncodeWelcomeRepository and one TutorialContract.View from those providers and
 * passes them to the static newInstance, which calls the presenter's constructor. No instance is
 * kept between calls, so each get() yields a new presenter.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TutorialBackPresenter_Factory implements Factory<TutorialBackPresenter> {
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  // Typed as the general TutorialContract.View rather than a back-specific view type.
  private final Provider<TutorialContract.View> viewProvider;

  public TutorialBackPresenter_Factory(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<TutorialContract.View> viewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TutorialBackPresenter get() {
    // The repository is requested before the view, in constructor argument order, and both
    // providers are consulted again on every call.
    return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  public static TutorialBackPresenter_Factory create(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<TutorialContract.View> viewProvider) {
    return new TutorialBackPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
  }

  // Lets callers that already hold the repository and view build a presenter directly, without
  // providers.
  public static TutorialBackPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository,
      TutorialContract.View view) {
    return new TutorialBackPresenter(mIncodeWelcomeRepository, view);
  }
}
