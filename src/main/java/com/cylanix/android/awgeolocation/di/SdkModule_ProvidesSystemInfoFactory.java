/*
 * Combines two IAttributeProvider inputs, one for device ID and one for battery info, into a
 * single IAttributeProvider through the module's providesSystemInfo. get() asks deviceIDProvider
 * first and batteryInfoProvider second, then null-checks the module's result.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.logging.IAttributeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvidesSystemInfoFactory implements Factory<IAttributeProvider> {
  private final SdkModule module;

  private final Provider<IAttributeProvider> deviceIDProvider;

  private final Provider<IAttributeProvider> batteryInfoProvider;

  public SdkModule_ProvidesSystemInfoFactory(SdkModule module,
      Provider<IAttributeProvider> deviceIDProvider,
      Provider<IAttributeProvider> batteryInfoProvider) {
    this.module = module;
    this.deviceIDProvider = deviceIDProvider;
    this.batteryInfoProvider = batteryInfoProvider;
  }

  @Override
  public IAttributeProvider get() {
    // Java evaluates the arguments left to right, so if the device ID provider throws, the battery
    // provider is never asked and the module is not called.
    return providesSystemInfo(module, deviceIDProvider.get(), batteryInfoProvider.get());
  }

  public static SdkModule_ProvidesSystemInfoFactory create(SdkModule module,
      Provider<IAttributeProvider> deviceIDProvider,
      Provider<IAttributeProvider> batteryInfoProvider) {
    return new SdkModule_ProvidesSystemInfoFactory(module, deviceIDProvider, batteryInfoProvider);
  }

  public static IAttributeProvider providesSystemInfo(SdkModule instance,
      IAttributeProvider deviceIDProvider, IAttributeProvider batteryInfoProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesSystemInfo(deviceIDProvider, batteryInfoProvider));
  }
}
