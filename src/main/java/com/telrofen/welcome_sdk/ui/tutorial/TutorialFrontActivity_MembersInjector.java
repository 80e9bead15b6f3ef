/*
 * Sets the presenter field of a TutorialFrontActivity from a presenter provider. injectMembers
 * obtains a TutorialFrontPresenter from the provider on each call and forwards it to the static
 * injectMPresenter, which writes the activity's mPresenter field. injectMPresenter can also be
 * used alone when a presenter is already at hand.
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
public final class TutorialFrontActivity_MembersInjector implements MembersInjector<TutorialFrontActivity> {
  // Queried once per injectMembers call. The injector stores no presenter itself, so any reuse
  // across calls comes from the provider.
  private final Provider<TutorialFrontPresenter> mPresenterProvider;

  public TutorialFrontActivity_MembersInjector(
      Provider<TutorialFrontPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorialFrontActivity> create(
      Provider<TutorialFrontPresenter> mPresenterProvider) {
    return new TutorialFrontActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TutorialFrontActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.tutorial.TutorialFrontActivity.mPresenter")
  public static void injectMPresenter(TutorialFrontActivity instance,
      TutorialFrontPresenter mPresenter) {
    // No null check is made, and the assignment compiles only while the activity's mPresenter
    // field is accessible from this package.
    instance.mPresenter = mPresenter;
  }
}
