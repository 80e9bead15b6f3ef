/*
 * Supplies an IAuthProvider by asking the SDK module for one built from the geolocation session
 * store and the config store. get() resolves both stores from their providers, then passes them
 * with the module to the static providesAuthProvider. That helper calls the module method and
 * throws instead of returning null. The static create and helper methods let callers build the
 * factory or the value without going through get().
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.IConfigStore;
import com.cylanix.android.awgeolocation.retrofit.IAuthProvider;
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesAuthProviderFactory implements Factory<IAuthProvider> {
  /**
   * Module whose providesAuthProvider method builds the value; every get() call goes through this
   * same module instance.
   */
  private final SdkModule module;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<IConfigStore> configStoreProvider;

  public SdkModule_ProvidesAuthProviderFactory(SdkModule module,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IConfigStore> configStoreProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public IAuthProvider get() {
    // Arguments are evaluated left to right, so the session store is fetched before the config
    // store. Nothing is cached here, so each call builds the provider again.
    return providesAuthProvider(module, sessionStoreProvider.get(), configStoreProvider.get());
  }

  public static SdkModule_ProvidesAuthProviderFactory create(SdkModule module,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IConfigStore> configStoreProvider) {
    return new SdkModule_ProvidesAuthProviderFactory(module, sessionStoreProvider, configStoreProvider);
  }

  public static IAuthProvider providesAuthProvider(SdkModule instance,
      IGeolocationSessionStore sessionStore, IConfigStore configStore) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthProvider(sessionStore, configStore));
  }
}
