/*
 * Supplies the app's WelcomeDatabase to Dagger's graph by calling
 * LocalModule.providesWelcomeDatabase with an Application taken from an injected provider. get()
 * resolves the Application on every call and passes it to the static helper, which rejects a null
 * result from the module.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalModule_ProvidesWelcomeDatabaseFactory implements Factory<WelcomeDatabase> {
  private final LocalModule module;

  private final Provider<Application> applicationProvider;

  public LocalModule_ProvidesWelcomeDatabaseFactory(LocalModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WelcomeDatabase get() {
    // Each call resolves the Application again and reruns the module method, so nothing is cached
    // here; a single shared database depends on the scoping wrapper placed around this factory.
    return providesWelcomeDatabase(module, applicationProvider.get());
  }

  public static LocalModule_ProvidesWelcomeDatabaseFactory create(LocalModule module,
      Provider<Application> applicationProvider) {
    return new LocalModule_ProvidesWelcomeDatabaseFactory(module, applicationProvider);
  }

  public static WelcomeDatabase providesWelcomeDatabase(LocalModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesWelcomeDatabase(application));
  }
}
