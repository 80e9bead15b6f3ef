/*
 * Supplies an IDeviceConnectivityManager that the module builds from a FutureEventBus and the
 * AppConfig. get() resolves the bus, then the config, and passes both with the module to the
 * static helper. That helper calls providesDeviceConnectivityManager and throws on a null result.
 * Both inputs come from providers kept since construction, so the factory can be created before
 * either dependency exists.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.android.awgeolocation.network.IDeviceConnectivityManager;
import com.cylanix.android.core.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesDeviceConnectivityManagerFactory implements Factory<IDeviceConnectivityManager> {
  private final SdkModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesDeviceConnectivityManagerFactory(SdkModule module,
      Provider<FutureEventBus> busProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IDeviceConnectivityManager get() {
    // Left-to-right argument evaluation fetches the bus first. If the bus provider throws, the
    // config provider is never asked and no manager is built.
    return providesDeviceConnectivityManager(module, busProvider.get(), appConfigProvider.get());
  }

  public static SdkModule_ProvidesDeviceConnectivityManagerFactory create(SdkModule module,
      Provider<FutureEventBus> busProvider, Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesDeviceConnectivityManagerFactory(module, busProvider, appConfigProvider);
  }

  public static IDeviceConnectivityManager providesDeviceConnectivityManager(SdkModule instance,
      FutureEventBus bus, AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceConnectivityManager(bus, appConfig));
  }
}
