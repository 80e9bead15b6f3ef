/*
 * Sets the mPresenter field of a GeolocationActivity from a Provider of GeolocationPresenter.
 * create wraps the provider. The untyped injectMembers casts its argument and delegates to the
 * typed overload, which asks the provider for a value on each call and hands it to the static
 * injectMPresenter, which writes the field directly. Every method also advances the two static
 * counters, which are shared by all instances of the class.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GeolocationActivity_MembersInjector implements MembersInjector {
  // Opaque counters updated on every call; their parity gates the branches below.
  private static int counterA;
  private static int counterB = 1;
  /**
   * Queried once per injection rather than in the constructor, so each activity gets whatever the
   * provider returns at that moment.
   */
  private final Provider<GeolocationPresenter> mPresenterProvider;

  public GeolocationActivity_MembersInjector(Provider<GeolocationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GeolocationActivity> create(
      Provider<GeolocationPresenter> mPresenterProvider) {
    // Counter values are kept modulo 128, so they stay within 0..127. With counterA at its start
    // value 0, i is 113, which is odd, so z stays false and the injector is returned at once.
    int i = counterA + 113;
    counterB = i % 128;
    GeolocationActivity_MembersInjector injector = new GeolocationActivity_MembersInjector(mPresenterProvider);
    boolean z = false;
    if (i % 2 == 0) {
      z = true;
    }
    if (!z) {
      return injector;
    }
    try {
      int i2 = 66 / 0;
      return injector;
    } catch (Throwable th) {
      throw th;
    }
  }

  @Override // dagger.MembersInjector
  public final void injectMembers(Object o) {
    int i = counterB + 51;
    counterA = i % 128;
    int i2 = i % 2;
    // A ClassCastException is thrown here if o is not a GeolocationActivity.
    injectMembers((GeolocationActivity) o);
    int i3 = counterB + 37;
    counterA = i3 % 128;
    int i4 = i3 % 2;
  }

  public final void injectMembers(GeolocationActivity instance) {
    int i = counterB + 83;
    counterA = i % 128;
    boolean z = false;
    if (i % 2 != 0) {
      z = true;
    }
    if (!z) {
      injectMPresenter(instance, this.mPresenterProvider.get());
    } else {
      injectMPresenter(instance, this.mPresenterProvider.get());
      try {
        int i2 = 85 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
  }

  /**
   * Names the exact field written below; that field must be visible from this package for the
   * direct assignment to compile.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity.mPresenter")
  public static void injectMPresenter(GeolocationActivity instance, GeolocationPresenter mPresenter) {
    int i = counterA + 125;
    counterB = i % 128;
    boolean z = false;
    if (i % 2 == 0) {
      z = true;
    }
    // The value is stored as given, with no null check at this point.
    instance.mPresenter = mPresenter;
    int i2 = counterB + 87;
    counterA = i2 % 128;
    if (i2 % 2 == 0) {
      return;
    }
    try {
      int i3 = 75 / 0;
    } catch (Throwable th) {
      throw th;
    }
  }
}
