/*
 * Supplies the @Named IKeyValueStoreManager that the module builds from AppConfig through
 * providesDefaultSharedPrefs. get() fetches the config, and the static helper calls the module and
 * throws if the manager is null. The qualifier lets other IKeyValueStoreManager bindings sit
 * beside this one under different names.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.android.awgeolocation.store.IKeyValueStoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvidesDefaultSharedPrefsFactory implements Factory<IKeyValueStoreManager> {
  private final SdkModule module;

  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesDefaultSharedPrefsFactory(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IKeyValueStoreManager get() {
    // The config is fetched before the module is called, so a failure in the AppConfig provider
    // stops the call before any store manager is built.
    return providesDefaultSharedPrefs(module, appConfigProvider.get());
  }

  public static SdkModule_ProvidesDefaultSharedPrefsFactory create(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesDefaultSharedPrefsFactory(module, appConfigProvider);
  }

  public static IKeyValueStoreManager providesDefaultSharedPrefs(SdkModule instance,
      AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultSharedPrefs(appConfig));
  }
}
