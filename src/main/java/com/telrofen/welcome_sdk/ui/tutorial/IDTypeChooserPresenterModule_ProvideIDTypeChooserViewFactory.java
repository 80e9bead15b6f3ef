/*
 * Supplies the IDTypeChooserContract.View held by an IDTypeChooserPresenterModule to whatever asks
 * for one. get() forwards to the static provideIDTypeChooserView, which calls the module's own
 * method and rejects a null result.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory implements Factory<IDTypeChooserContract.View> {
  // The module is queried again on every get(), so this factory adds no caching of its own.
  private final IDTypeChooserPresenterModule module;

  public IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(
      IDTypeChooserPresenterModule module) {
    this.module = module;
  }

  @Override
  public IDTypeChooserContract.View get() {
    return provideIDTypeChooserView(module);
  }

  public static IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory create(
      IDTypeChooserPresenterModule module) {
    return new IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(module);
  }

  public static IDTypeChooserContract.View provideIDTypeChooserView(
      IDTypeChooserPresenterModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing view fails here rather than later inside a presenter that uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideIDTypeChooserView());
  }
}
