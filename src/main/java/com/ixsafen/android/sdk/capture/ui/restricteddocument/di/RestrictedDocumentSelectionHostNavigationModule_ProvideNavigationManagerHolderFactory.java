/*
 * Obtains a NavigationManagerHolder from the module's provideNavigationManagerHolder, passing it
 * an IxsafenNavigation taken from a provider. The module instance is fixed at construction, while
 * the navigation is resolved on each get(). The module's result goes through
 * Preconditions.checkNotNullFromProvides before being returned.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.android.sdk.Preconditions;
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder;
import com.ixsafen.javax.inject.Provider;

public final class RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory implements Factory<NavigationManagerHolder> {
  private final RestrictedDocumentSelectionHostNavigationModule module;

  /**
   * The holder can only wrap whatever this provider returns. If the provider creates a new
   * IxsafenNavigation on each call, each holder gets its own.
   */
  private final Provider<IxsafenNavigation> ixsafenNavigationProvider;

  public RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory(
      RestrictedDocumentSelectionHostNavigationModule module,
      Provider<IxsafenNavigation> ixsafenNavigationProvider) {
    this.module = module;
    this.ixsafenNavigationProvider = ixsafenNavigationProvider;
  }

  @Override
  public NavigationManagerHolder get() {
    return provideNavigationManagerHolder(module, ixsafenNavigationProvider.get());
  }

  public static RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory create(
      RestrictedDocumentSelectionHostNavigationModule module,
      Provider<IxsafenNavigation> ixsafenNavigationProvider) {
    return new RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory(module, ixsafenNavigationProvider);
  }

  /**
   * Static, so the same module call can be made with an explicit navigation that bypasses the
   * provider; get() delegates here.
   */
  public static NavigationManagerHolder provideNavigationManagerHolder(
      RestrictedDocumentSelectionHostNavigationModule instance, IxsafenNavigation ixsafenNavigation) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationManagerHolder(ixsafenNavigation));
  }
}
