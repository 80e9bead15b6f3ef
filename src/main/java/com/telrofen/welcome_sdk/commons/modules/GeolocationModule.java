/*
 * Dagger module that picks how device location is fetched and builds the GeolocationManager.
 * providesILocationFetcher tries the GoogleUtils check first and the HuaweiUtils check second,
 * returning the matching fetcher implementation, or null when neither check passes.
 * providesGeolocationManager accepts that possibly-null fetcher and wraps it with the Application.
 * Both bindings are application-scoped.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.GoogleUtils;
import com.telrofen.welcome_sdk.commons.utils.HuaweiUtils;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;
import com.telrofen.welcome_sdk.ui.geolocation.impl.GoogleLocationFetcherImpl;
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl;

import dagger.Provides;

@dagger.Module
public class GeolocationModule {
  // Counters that drive the opaque branch checks below.
  private static int counterA;
  private static int counterB = 1;

  /**
   * Order matters: when both checks would pass, the GoogleLocationFetcherImpl wins because it is
   * tested first. For example, a device where both utilities return true gets the Google fetcher.
   */
  @Nullable
  @Provides
  @ApplicationScope
  LocationFetcher providesILocationFetcher(Application application) {
    counterA = (counterB + 49) % 128;
    int i = counterA % 2;
    if (GoogleUtils.dispatchDisplayHint(application)) {
      return new GoogleLocationFetcherImpl(application);
    }
    if (HuaweiUtils.CipherOutputStream(application)) {
      HuaweiLocationFetcherImpl huaweiLocationFetcherImpl = new HuaweiLocationFetcherImpl(application);
      counterB = (counterA + 33) % 128;
      if (counterB % 2 != 0) {
        return huaweiLocationFetcherImpl;
      }
      throw null;
    }
    // Neither check passed, so no fetcher is available; the @Nullable annotation lets Dagger
    // inject this null downstream.
    return null;
  }

  @Provides
  @ApplicationScope
  GeolocationManager providesGeolocationManager(Application application, @Nullable LocationFetcher locationFetcher) {
    GeolocationManager geolocationManager = new GeolocationManager(application, locationFetcher);
    boolean z = true;
    counterB = (counterA + 109) % 128;
    if (counterB % 2 != 0) {
      z = false;
    }
    if (!z) {
      return geolocationManager;
    }
    throw null;
  }
}
