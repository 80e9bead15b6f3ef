/*
 * Builds GeolocationPresenter instances from a repository provider and a view provider. create
 * stores both providers. get() goes through getPresenter, which takes one value from each provider
 * per call and passes them to newInstance, the plain constructor call. Because nothing is cached,
 * each successful get() produces a new presenter. The static counters are shared by every method
 * of the class.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GeolocationPresenter_Factory implements Factory {
  // Opaque counters updated on every call; their parity gates the branches below.
  private static int counterA;
  private static int counterB = 1;

  /**
   * Read on every getPresenter call, after the repository provider has been read.
   */
  private final Provider<GeolocationContract.View> viewProvider;

  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  /**
   * The parameters come repository first and view second, while the fields are declared in the
   * opposite order; create keeps the same parameter order.
   */
  public GeolocationPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, Provider<GeolocationContract.View> viewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    boolean z = true;
    // counterB starts at 1, so on the first call i is 2, which is even. z is therefore reset to
    // false, and control reaches getPresenter on the line after the branch.
    int i = 1 + counterB;
    counterA = i % 128;
    if (!(i % 2 != 0)) {
      z = false;
    }
    if (z) {
      getPresenter();
      throw null;
    }
    GeolocationPresenter presenter = getPresenter();
    int i2 = counterA + 121;
    counterB = i2 % 128;
    if (i2 % 2 != 0) {
      return presenter;
    }
    throw null;
  }

  public final GeolocationPresenter getPresenter() {
    int i = counterA + 41;
    counterB = i % 128;
    boolean z = false;
    if (i % 2 == 0) {
      z = true;
    }
    // Java evaluates arguments left to right, so the repository provider's get() always runs
    // before the view provider's.
    GeolocationPresenter newInstance = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
    if (z) {
      throw null;
    }
    int i2 = counterA + 57;
    counterB = i2 % 128;
    if (i2 % 2 != 0) {
      return newInstance;
    }
    try {
      int i3 = 8 / 0;
      return newInstance;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static GeolocationPresenter_Factory create(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, Provider<GeolocationContract.View> viewProvider) {
    // Unlike the other methods here, create has no parity-dependent branch and returns the factory
    // on every call.
    GeolocationPresenter_Factory factory = new GeolocationPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
    int i = counterA + 119;
    counterB = i % 128;
    int i2 = i % 2;
    return factory;
  }

  /**
   * Lets a presenter be built from dependencies that are already in hand, without providers. The
   * repository and view are passed to the constructor in the same order.
   */
  public static GeolocationPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, GeolocationContract.View view) {
    int i = counterA + 27;
    counterB = i % 128;
    boolean z = false;
    if (i % 2 == 0) {
      z = true;
    }
    GeolocationPresenter geolocationPresenter = new GeolocationPresenter(incodeWelcomeRepository, view);
    if (!z) {
      return geolocationPresenter;
    }
    throw null;
  }
}
