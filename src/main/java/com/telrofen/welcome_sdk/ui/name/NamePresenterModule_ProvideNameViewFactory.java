/*
 * Supplies the NameContract.View that NamePresenterModule provides. get delegates to getNameView,
 * which calls the static provideNameView with the stored module. That method asks the module for
 * its view and passes the result through Dagger's not-null check, so a null from the module
 * becomes an exception rather than a returned value.
 */
package com.telrofen.welcome_sdk.ui.name;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class NamePresenterModule_ProvideNameViewFactory implements Factory {
  /**
   * Held for the factory's lifetime; every successful get asks this same module again, so caching,
   * if any, is up to the module.
   */
  private final NamePresenterModule module;

  /**
   * Static and shared by all factories of this class; every write is a sum modulo 128, keeping it
   * in 0 to 127.
   */
  private static int viewCounter;

  private static int cancelCounter = 1;

  public NamePresenterModule_ProvideNameViewFactory(NamePresenterModule module) {
    this.module = module;
  }

  @Override // javax.inject.Provider
  public final Object get() {
    int i = viewCounter + 1;
    cancelCounter = i % 128;
    NameContract.View nameView = getNameView();
    if (i % 2 == 0) {
      int i2 = 77 / 0;
    }
    return nameView;
  }

  public final NameContract.View getNameView() {
    int i = viewCounter + 79;
    cancelCounter = i % 128;
    if (!(i % 2 == 0)) {
      NameContract.View nameView = provideNameView(this.module);
      int i2 = viewCounter + 29;
      cancelCounter = i2 % 128;
      int i3 = i2 % 2;
      return nameView;
    }
    provideNameView(this.module);
    throw null;
  }

  /**
   * Builds the same factory as the constructor; only the shared counter is updated in addition.
   */
  public static NamePresenterModule_ProvideNameViewFactory create(NamePresenterModule module) {
    NamePresenterModule_ProvideNameViewFactory nameViewFactory = new NamePresenterModule_ProvideNameViewFactory(module);
    int i = viewCounter + 117;
    cancelCounter = i % 128;
    int i2 = i % 2;
    return nameViewFactory;
  }

  public static NameContract.View provideNameView(NamePresenterModule instance) {
    int i = cancelCounter + 97;
    viewCounter = i % 128;
    int i2 = i % 2;
    // checkNotNullFromProvides throws if the module returns null, so this method does not return
    // null.
    NameContract.View nameView = Preconditions.checkNotNullFromProvides(instance.provideNameView());
    int i3 = cancelCounter + 29;
    viewCounter = i3 % 128;
    int i4 = i3 % 2;
    return nameView;
  }
}
