/*
 * Builds IDTypeChooserPresenter instances from a repository provider and a view provider. Each
 * get() pulls one IncodeWelcomeRepository and one IDTypeChooserContract.View, then hands both to
 * the static newInstance, which calls the presenter's constructor. This class keeps no instance
 * between calls, so every get() returns a new presenter.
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
public final class IDTypeChooserPresenter_Factory implements Factory<IDTypeChooserPresenter> {
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  // Yields the view the presenter will drive.
  private final Provider<IDTypeChooserContract.View> viewProvider;

  public IDTypeChooserPresenter_Factory(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<IDTypeChooserContract.View> viewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public IDTypeChooserPresenter get() {
    // The repository is fetched before the view, matching the constructor's argument order, and
    // both providers are called anew each time.
    return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  public static IDTypeChooserPresenter_Factory create(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<IDTypeChooserContract.View> viewProvider) {
    return new IDTypeChooserPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
  }

  // Lets callers that already hold both dependencies build a presenter without going through
  // providers.
  public static IDTypeChooserPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository,
      IDTypeChooserContract.View view) {
    return new IDTypeChooserPresenter(mIncodeWelcomeRepository, view);
  }
}
