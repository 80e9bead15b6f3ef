package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.android.awgeolocation.permissions.IAppStateProvider;
import com.cylanix.android.awgeolocation.store.IKeyValueStoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies IAppStateProvider from SdkModule.providesAppStateProvider; its inputs are resolved on each get().
 */
@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesAppStateProviderFactory implements Factory<IAppStateProvider> {
  private final SdkModule module;

  private final Provider<IKeyValueStoreManager> sharedPrefProvider;

  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesAppStateProviderFactory(SdkModule module, Provider<IKeyValueStoreManager> sharedPrefProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.sharedPrefProvider = sharedPrefProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IAppStateProvider get() {
    return providesAppStateProvider(module, sharedPrefProvider.get(), appConfigProvider.get());
  }

  public static SdkModule_ProvidesAppStateProviderFactory create(SdkModule module, Provider<IKeyValueStoreManager> sharedPrefProvider, Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesAppStateProviderFactory(module, sharedPrefProvider, appConfigProvider);
  }

  public static IAppStateProvider providesAppStateProvider(SdkModule instance, IKeyValueStoreManager sharedPref, AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppStateProvider(sharedPref, appConfig));
  }
}
