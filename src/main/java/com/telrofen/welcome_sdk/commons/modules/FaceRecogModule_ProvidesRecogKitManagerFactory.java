/*
 * Builds the RecogManager for the Dagger graph from the Application and a SharedPreferences
 * instance. The constructor or create stores the module and both providers. get goes through
 * provideRecogManager, which reads the application and the preferences from their providers and
 * passes them to the static providesRecogKitManager. That method calls the module's
 * providesRecogKitManager and rejects a null result. ScopeMetadata records Singleton, but this
 * factory itself builds a new manager on every call; sharing one instance is left to the component
 * that uses it.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class FaceRecogModule_ProvidesRecogKitManagerFactory implements Factory {
  /**
   * The module whose providesRecogKitManager creates the manager from the application and
   * preferences.
   */
  private final FaceRecogModule module;

  /**
   * Read on each provideRecogManager call, in order before the preferences provider.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the SharedPreferences the manager is built with; it is fetched per call, like the
   * application.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  // Counters that drive the opaque branch checks below.
  private static int counterA = 0;
  private static int counterB = 1;

  public FaceRecogModule_ProvidesRecogKitManagerFactory(FaceRecogModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static FaceRecogModule_ProvidesRecogKitManagerFactory create(FaceRecogModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    FaceRecogModule_ProvidesRecogKitManagerFactory faceRecogModule_ProvidesRecogKitManagerFactory = new FaceRecogModule_ProvidesRecogKitManagerFactory(module, applicationProvider, sharedPreferencesProvider);
    counterB = (counterA + 7) % 128;
    int i = counterB % 2;
    return faceRecogModule_ProvidesRecogKitManagerFactory;
  }

  public static RecogManager providesRecogKitManager(FaceRecogModule instance,
      Application application, SharedPreferences sharedPreferences) {
    counterB = (counterA + 61) % 128;
    int i = counterB % 2;
    // Fails fast on a null manager, since the binding has no nullable marker and every consumer
    // expects a usable RecogManager.
    RecogManager recogManager = Preconditions.checkNotNullFromProvides(instance.providesRecogKitManager(application, sharedPreferences));
    counterA = (counterB + 69) % 128;
    if (!(counterA % 2 != 0)) {
      return recogManager;
    }
    throw null;
  }

  /**
   * Returns Object because the Factory type is raw; the value is a RecogManager from
   * provideRecogManager.
   */
  @Override
  public final Object get() {
    counterB = (counterA + 49) % 128;
    if (counterB % 2 != 0) {
      return provideRecogManager();
    }
    provideRecogManager();
    throw null;
  }

  /**
   * Resolves both dependencies from their providers at call time, so any scoping on those
   * providers decides whether the same Application and preferences are reused.
   */
  public final RecogManager provideRecogManager() {
    counterB = (counterA + 97) % 128;
    int i = counterB % 2;
    RecogManager providesRecogKitManager = providesRecogKitManager(module, applicationProvider.get(), sharedPreferencesProvider.get());
    counterA = (counterB + 111) % 128;
    int i2 = counterA % 2;
    return providesRecogKitManager;
  }
}
