/*
 * Exposes GeolocationPresenterModule's provideGeolocationView as a Dagger factory of
 * GeolocationContract.View. get() goes through getGeolocationView, which passes the held module to
 * the static provideGeolocationView. That method calls the module's own method and rejects a null
 * result. Nothing is cached, so each call asks the module again. The static counters are shared by
 * all instances.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GeolocationPresenterModule_ProvideGeolocationViewFactory implements Factory {
  // Opaque counters updated on every call; their parity gates the branches below.
  private static int counterA;
  private static int counterB = 1;
  /**
   * Every view lookup goes through this module, so a null module causes a NullPointerException
   * inside provideGeolocationView.
   */
  private final GeolocationPresenterModule module;

  public GeolocationPresenterModule_ProvideGeolocationViewFactory(GeolocationPresenterModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    int i = (counterA + 55) % 128;
    counterB = i;
    boolean z = false;
    if (i % 2 != 0) {
      z = true;
    }
    GeolocationContract.View geolocationView = getGeolocationView();
    int i2 = (counterA + 109) % 128;
    counterB = i2;
    if (i2 % 2 != 0) {
      z = true;
    }
    return geolocationView;
  }

  public final GeolocationContract.View getGeolocationView() {
    int i = counterA + 79;
    counterB = i % 128;
    // The module is consulted before any parity check, so its side effects happen on every path
    // through this method.
    GeolocationContract.View provideGeolocationView = provideGeolocationView(this.module);
    if (i % 2 != 0) {
      int i2 = counterB + 125;
      counterA = i2 % 128;
      if (i2 % 2 == 0) {
        return provideGeolocationView;
      }
    }
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * Static entry point used in place of the constructor. With counterB at its start value 1, i is
   * 26, which is even, so z stays false and the new factory is returned directly.
   */
  public static GeolocationPresenterModule_ProvideGeolocationViewFactory create(GeolocationPresenterModule module) {
    int i = counterB + 25;
    counterA = i % 128;
    boolean z = false;
    if (i % 2 != 0) {
      z = true;
    }
    GeolocationPresenterModule_ProvideGeolocationViewFactory geolocationPresenterModule_ProvideGeolocationViewFactory = new GeolocationPresenterModule_ProvideGeolocationViewFactory(module);
    if (!z) {
      return geolocationPresenterModule_ProvideGeolocationViewFactory;
    }
    try {
      int i2 = 80 / 0;
      return geolocationPresenterModule_ProvideGeolocationViewFactory;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static GeolocationContract.View provideGeolocationView(GeolocationPresenterModule instance) {
    int i = (counterA + 39) % 128;
    counterB = i;
    boolean z = false;
    if (i % 2 != 0) {
      z = true;
    }
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // returned view is never null.
    GeolocationContract.View view = Preconditions.checkNotNullFromProvides(instance.provideGeolocationView());
    int i2 = (counterA + 43) % 128;
    counterB = i2;
    if (i2 % 2 != 0) {
      z = true;
    }
    return view;
  }
}
