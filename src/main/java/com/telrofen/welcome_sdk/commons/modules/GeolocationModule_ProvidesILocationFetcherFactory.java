/*
 * Dagger factory for the nullable LocationFetcher binding, which is application-scoped. The
 * constructor or create keeps the module and an Application provider. get calls provideFetcher,
 * which reads the application and hands it to the static providesILocationFetcher, and that method
 * delegates to the module's selection logic. No not-null check is applied at any step, because the
 * binding is @Nullable. get can therefore return null when the module finds no supported location
 * service.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@DaggerGenerated
public final class GeolocationModule_ProvidesILocationFetcherFactory implements Factory {
  /**
   * The module whose providesILocationFetcher chooses among the fetcher implementations or returns
   * null.
   */
  private final GeolocationModule module;

  /**
   * Read per provideFetcher call to supply the Application that the module's checks and the chosen
   * fetcher need.
   */
  private final Provider<Application> applicationProvider;
  // Counters that drive the opaque branch checks below.
  private static int counterA = 1;
  private static int counterB = 0;

  public GeolocationModule_ProvidesILocationFetcherFactory(GeolocationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static GeolocationModule_ProvidesILocationFetcherFactory create(GeolocationModule module,
      Provider<Application> applicationProvider) {
    GeolocationModule_ProvidesILocationFetcherFactory geolocationModule_ProvidesILocationFetcherFactory = new GeolocationModule_ProvidesILocationFetcherFactory(module, applicationProvider);
    counterA = (counterB + 75) % 128;
    if (!(counterA % 2 == 0)) {
      return geolocationModule_ProvidesILocationFetcherFactory;
    }
    throw null;
  }

  /**
   * Unlike the other factories, this static method skips Preconditions.checkNotNullFromProvides,
   * so a null fetcher passes through to callers.
   */
  @Nullable
  public static LocationFetcher providesILocationFetcher(GeolocationModule instance,
      Application application) {
    counterA = (counterB + 75) % 128;
    if (!(counterA % 2 == 0)) {
      LocationFetcher fetcher = instance.providesILocationFetcher(application);
      counterA = (counterB + 3) % 128;
      if (counterA % 2 != 0) {
        return fetcher;
      }
      throw null;
    }
    instance.providesILocationFetcher(application);
    throw null;
  }

  /**
   * May return null; Object is the raw Factory return type, and a non-null result is a
   * LocationFetcher.
   */
  @Override
  @Nullable
  public final Object get() {
    counterA = (counterB + 101) % 128;
    int i = counterA % 2;
    LocationFetcher provideFetcher = provideFetcher();
    counterA = (counterB + 23) % 128;
    int i2 = counterA % 2;
    return provideFetcher;
  }

  /**
   * Resolves the Application at call time and returns whatever the module chose, including null.
   */
  @Nullable
  public final LocationFetcher provideFetcher() {
    counterB = (counterA + 89) % 128;
    int i = counterB % 2;
    LocationFetcher providesILocationFetcher = providesILocationFetcher(module, applicationProvider.get());
    counterB = (counterA + 77) % 128;
    if (counterB % 2 == 0) {
      return providesILocationFetcher;
    }
    throw null;
  }
}
