/*
 * Sets the presenter field of a TutorialBackActivity from a presenter provider. injectMembers asks
 * the provider for a TutorialBackPresenter on each call and passes it to the static
 * injectMPresenter, which assigns the activity's mPresenter field directly. Code holding a
 * presenter already can call injectMPresenter alone.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TutorialBackActivity_MembersInjector implements MembersInjector<TutorialBackActivity> {
  // Read once per injectMembers call, and nothing is cached here. Whether repeated calls get the
  // same presenter depends on the provider.
  private final Provider<TutorialBackPresenter> mPresenterProvider;

  public TutorialBackActivity_MembersInjector(Provider<TutorialBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorialBackActivity> create(
      Provider<TutorialBackPresenter> mPresenterProvider) {
    return new TutorialBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TutorialBackActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity.mPresenter")
  public static void injectMPresenter(TutorialBackActivity instance,
      TutorialBackPresenter mPresenter) {
    // Direct assignment with no null check, which requires the activity's mPresenter field to be
    // visible from this package.
    instance.mPresenter = mPresenter;
  }
}
