/*
 * Produces a Navigator by resolving an IxsafenNavigation from its provider and passing it to the
 * module's provideNavigator. The module is held as one fixed instance and the navigation is
 * fetched anew on each get(). The module's return value is routed through
 * Preconditions.checkNotNullFromProvides.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.android.sdk.Preconditions;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.javax.inject.Provider;

/**
 * Takes the same module and IxsafenNavigation provider type as the holder factory. If that provider
 * is scoped, the navigator and the holder wrap the same navigation.
 */
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final RestrictedDocumentSelectionHostNavigationModule module;

  private final Provider<IxsafenNavigation> ixsafenNavigationProvider;

  public RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory(
      RestrictedDocumentSelectionHostNavigationModule module,
      Provider<IxsafenNavigation> ixsafenNavigationProvider) {
    this.module = module;
    this.ixsafenNavigationProvider = ixsafenNavigationProvider;
  }

  @Override
  public Navigator get() {
    // Resolving inside get() rather than in the constructor means the navigation provider is not
    // touched until a Navigator is requested.
    return provideNavigator(module, ixsafenNavigationProvider.get());
  }

  public static RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory create(
      RestrictedDocumentSelectionHostNavigationModule module,
      Provider<IxsafenNavigation> ixsafenNavigationProvider) {
    return new RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory(module, ixsafenNavigationProvider);
  }

  /**
   * Takes the module as a parameter instead of using a field, so it can run without a factory
   * instance; get() passes its stored module.
   */
  public static Navigator provideNavigator(
      RestrictedDocumentSelectionHostNavigationModule instance, IxsafenNavigation ixsafenNavigation) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(ixsafenNavigation));
  }
}
