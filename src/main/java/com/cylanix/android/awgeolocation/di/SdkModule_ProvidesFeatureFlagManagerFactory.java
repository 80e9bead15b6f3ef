/*
 * Supplies an IFeatureFlagManager that the module builds from the AppConfig, the DeviceID and the
 * SDK state manager. get() resolves the config and the device ID at once, but it wraps the
 * state-manager provider in DoubleCheck.lazy. The module therefore receives a Lazy handle instead
 * of a built state manager. The static helper calls providesFeatureFlagManager and throws on a
 * null result.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager;
import com.cylanix.android.awgeolocation.logging.DeviceID;
import com.cylanix.android.awgeolocation.statemanager.ISDKStateManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesFeatureFlagManagerFactory implements Factory<IFeatureFlagManager> {
  private final SdkModule module;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DeviceID> deviceIDProvider;

  private final Provider<ISDKStateManager> sdkStateManagerProvider;

  public SdkModule_ProvidesFeatureFlagManagerFactory(SdkModule module,
      Provider<AppConfig> appConfigProvider, Provider<DeviceID> deviceIDProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.deviceIDProvider = deviceIDProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
  }

  @Override
  public IFeatureFlagManager get() {
    // DoubleCheck.lazy resolves the state manager only on the first Lazy.get() and returns that
    // same instance on later calls, so building the flag manager does not build the state manager.
    // Each get() here makes a fresh Lazy, so that memoization holds within one flag manager, not
    // across several.
    return providesFeatureFlagManager(module, appConfigProvider.get(), deviceIDProvider.get(), DoubleCheck.lazy(sdkStateManagerProvider));
  }

  public static SdkModule_ProvidesFeatureFlagManagerFactory create(SdkModule module,
      Provider<AppConfig> appConfigProvider, Provider<DeviceID> deviceIDProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider) {
    return new SdkModule_ProvidesFeatureFlagManagerFactory(module, appConfigProvider, deviceIDProvider, sdkStateManagerProvider);
  }

  public static IFeatureFlagManager providesFeatureFlagManager(SdkModule instance,
      AppConfig appConfig, DeviceID deviceID, Lazy<ISDKStateManager> sdkStateManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeatureFlagManager(appConfig, deviceID, sdkStateManager));
  }
}
