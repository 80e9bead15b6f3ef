/*
 * Turns a RestrictedDocumentSelectionHostNavigationModule plus a SchedulersProvider into an
 * IxsafenNavigation by calling the module's provideIxsafenNavigation. The module object is held
 * directly, while the schedulers come through a provider resolved at each get(). The result passes
 * through Preconditions.checkNotNullFromProvides before it is returned.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.android.sdk.Preconditions;
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.javax.inject.Provider;

/**
 * Produces the IxsafenNavigation that the navigator and holder factories take as input, built from
 * the module and the schedulers.
 */
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory implements Factory<IxsafenNavigation> {
  /**
   * Held as a plain instance, not a Provider, so every get() calls the same module object.
   */
  private final RestrictedDocumentSelectionHostNavigationModule module;

  private final Provider<SchedulersProvider> schedulersProvider;

  public RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory(
      RestrictedDocumentSelectionHostNavigationModule module,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IxsafenNavigation get() {
    // Nothing is cached here: each call asks the module again, so whether the navigation is shared
    // depends on what the module's method returns.
    return provideIxsafenNavigation(module, schedulersProvider.get());
  }

  public static RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory create(
      RestrictedDocumentSelectionHostNavigationModule module,
      Provider<SchedulersProvider> schedulersProvider) {
    return new RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory(module, schedulersProvider);
  }

  public static IxsafenNavigation provideIxsafenNavigation(
      RestrictedDocumentSelectionHostNavigationModule instance,
      SchedulersProvider schedulersProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideIxsafenNavigation(schedulersProvider));
  }
}
