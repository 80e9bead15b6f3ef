/*
 * Dagger factory for the application-scoped GeolocationManager. create or the constructor keeps
 * the module, an Application provider and a LocationFetcher provider. get calls provideManager,
 * which resolves both dependencies and passes them to the static providesGeolocationManager. That
 * method builds the manager through the module and null-checks only the manager, never the
 * fetcher. The fetcher may legitimately be null, since its binding is nullable when no location
 * service check passes. This factory builds a new manager per call; any application-scope sharing
 * belongs to the component.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@DaggerGenerated
public final class GeolocationModule_ProvidesGeolocationManagerFactory implements Factory {
  /**
   * The module holding the construction logic for GeolocationManager.
   */
  private final GeolocationModule module;

  /**
   * Read at call time inside provideManager, before the fetcher provider.
   */
  private final Provider<Application> applicationProvider;

  /**
   * May yield null when no location service check passed; the value is forwarded unchecked.
   */
  private final Provider<LocationFetcher> locationFetcherProvider;
  // Counters that drive the opaque branch checks below.
  private static int counterA;
  private static int counterB = 1;

  public GeolocationModule_ProvidesGeolocationManagerFactory(GeolocationModule module,
      Provider<Application> applicationProvider,
      Provider<LocationFetcher> locationFetcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.locationFetcherProvider = locationFetcherProvider;
  }

  public static GeolocationModule_ProvidesGeolocationManagerFactory create(GeolocationModule module,
      Provider<Application> applicationProvider,
      Provider<LocationFetcher> locationFetcherProvider) {
    GeolocationModule_ProvidesGeolocationManagerFactory geolocationModule_ProvidesGeolocationManagerFactory = new GeolocationModule_ProvidesGeolocationManagerFactory(module, applicationProvider, locationFetcherProvider);
    counterB = (counterA + 23) % 128;
    int i = counterB % 2;
    return geolocationModule_ProvidesGeolocationManagerFactory;
  }

  /**
   * Only the resulting manager is checked for null; the locationFetcher argument passes straight
   * through, so a null fetcher is allowed.
   */
  public static GeolocationManager providesGeolocationManager(GeolocationModule instance,
      Application application, LocationFetcher locationFetcher) {
    counterA = (counterB + 39) % 128;
    boolean z = counterA % 2 != 0;
    GeolocationManager providesGeolocationManager = instance.providesGeolocationManager(application, locationFetcher);
    GeolocationManager checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(providesGeolocationManager);
    if (!z) {
      return checkNotNullFromProvides;
    }
    throw null;
  }

  /**
   * Object return type comes from the raw Factory; the value is the GeolocationManager from
   * provideManager.
   */
  @Override
  public final Object get() {
    counterB = (counterA + 47) % 128;
    if (counterB % 2 != 0) {
      GeolocationManager manager = provideManager();
      counterB = (counterA + 49) % 128;
      int i = counterB % 2;
      return manager;
    }
    provideManager();
    throw null;
  }

  /**
   * Resolves the application and the possibly-null fetcher from their providers, then builds the
   * manager through this factory's module.
   */
  public final GeolocationManager provideManager() {
    counterB = (counterA + 95) % 128;
    int i = counterB % 2;
    GeolocationManager providesGeolocationManager = providesGeolocationManager(module, applicationProvider.get(), locationFetcherProvider.get());
    counterA = (counterB + 57) % 128;
    if (counterA % 2 == 0) {
      return providesGeolocationManager;
    }
    throw null;
  }
}
