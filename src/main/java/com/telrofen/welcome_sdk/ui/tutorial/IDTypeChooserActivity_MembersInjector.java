/*
 * Sets the presenter field of an IDTypeChooserActivity from a presenter provider. injectMembers
 * asks the provider for a presenter on each call and passes it to the static injectMPresenter,
 * which writes the activity's mPresenter field directly. Code that already holds a presenter can
 * call injectMPresenter on its own and skip the provider.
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
public final class IDTypeChooserActivity_MembersInjector implements MembersInjector<IDTypeChooserActivity> {
  // Read once per injectMembers call. Whether repeated calls yield the same presenter depends on
  // the provider supplied, since nothing is cached here.
  private final Provider<IDTypeChooserPresenter> mPresenterProvider;

  public IDTypeChooserActivity_MembersInjector(Provider<IDTypeChooserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IDTypeChooserActivity> create(
      Provider<IDTypeChooserPresenter> mPresenterProvider) {
    return new IDTypeChooserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IDTypeChooserActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity.mPresenter")
  public static void injectMPresenter(IDTypeChooserActivity instance,
      IDTypeChooserPresenter mPresenter) {
    // A plain field write with no null check, so the activity's mPresenter field cannot be private
    // for this same-package assignment to compile.
    instance.mPresenter = mPresenter;
  }
}
