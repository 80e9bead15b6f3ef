/*
 * Supplies the government validation view by calling the module's provideLoginView, and rejects a
 * null result through Dagger's checkNotNullFromProvides. get calls getView, which calls the static
 * provideLoginView. Each step moves the static counters scratch and counter, and on some parity
 * branches a division by zero throws ArithmeticException after the view has already been obtained.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GovernmentValidationPresenterModule_ProvideLoginViewFactory implements Factory {
  // Counters updated on every call; their parity guards branches that throw.
  private static int scratch = 0;
  private static int counter = 1;
  private final GovernmentValidationPresenterModule module;

  public GovernmentValidationPresenterModule_ProvideLoginViewFactory(GovernmentValidationPresenterModule module) {
    this.module = module;
  }

  public static GovernmentValidationPresenterModule_ProvideLoginViewFactory create(GovernmentValidationPresenterModule module) {
    GovernmentValidationPresenterModule_ProvideLoginViewFactory instance = new GovernmentValidationPresenterModule_ProvideLoginViewFactory(module);
    int i = scratch + 27;
    counter = i % 128;
    int i1 = i % 2;
    return instance;
  }

  public static GovernmentValidationContract.View provideLoginView(GovernmentValidationPresenterModule instance) {
    int i = scratch + 33;
    counter = i % 128;
    // With scratch at 0, i is 33, which is odd, so i1 is 0 and the division below is skipped;
    // scratch is unchanged here, so i2 is then 27, also odd.
    int i1 = i % 2 == 0 ? 1 : 0;
    // A null from the module raises NullPointerException here instead of reaching callers.
    GovernmentValidationContract.View view = Preconditions.checkNotNullFromProvides(instance.provideLoginView());
    if (i1 == 1) {
      int unused = 6 / 0;
    }
    int i2 = scratch + 27;
    counter = i2 % 128;
    if ((i2 % 2 == 0 ? 74 : 11) != 11) {
      int i3 = 25 / 0;
      return view;
    }
    return view;
  }

  @Override // javax.inject.Provider
  public final Object get() {
    int i = counter + 113;
    scratch = i % 128;
    int i1 = i % 2;
    GovernmentValidationContract.View provideLoginView = getView();
    int i2 = counter + 3;
    scratch = i2 % 128;
    // Traced from the initial counters, get sets scratch to 114 and getView sets it to 110.
    // provideLoginView then sets counter to 15, so i2 is 18, which is even, and the view is
    // returned.
    if ((i2 % 2 != 0 ? 0 : 1) != 0) {
      return provideLoginView;
    }
    int i3 = 19 / 0;
    return provideLoginView;
  }

  public final GovernmentValidationContract.View getView() {
    int i = counter + 109;
    scratch = i % 128;
    int i1 = i % 2;
    GovernmentValidationContract.View provideLoginView = provideLoginView(this.module);
    int i2 = counter + 3;
    scratch = i2 % 128;
    int i3 = i2 % 2;
    return provideLoginView;
  }
}
