package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new LocalDataSource on every get(), reading the application, the
 * SDK's preferences and the welcome database from their providers at call time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataSource_Factory implements Factory<LocalDataSource> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<WelcomeDatabase> databaseProvider;

  public LocalDataSource_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<WelcomeDatabase> databaseProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalDataSource get() {
    return newInstance(applicationProvider.get(), preferencesProvider.get(), databaseProvider.get());
  }

  public static LocalDataSource_Factory create(Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<WelcomeDatabase> databaseProvider) {
    return new LocalDataSource_Factory(applicationProvider, preferencesProvider, databaseProvider);
  }

  public static LocalDataSource newInstance(Application application, SharedPreferences preferences,
      WelcomeDatabase database) {
    return new LocalDataSource(application, preferences, database);
  }
}
