/*
 * Supplies a @Named DeviceID that the module derives from an IAttributeProvider. get() obtains
 * that attribute provider, then the static helper passes it to providesDeviceID and throws if the
 * module returns null.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.logging.DeviceID;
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
public final class SdkModule_ProvidesDeviceIDFactory implements Factory<DeviceID> {
  private final SdkModule module;

  /**
   * Although it is named like a DeviceID source, this provider yields an IAttributeProvider; the
   * module turns that attribute provider into the DeviceID.
   */
  private final Provider<IAttributeProvider> deviceIDProvider;

  public SdkModule_ProvidesDeviceIDFactory(SdkModule module,
      Provider<IAttributeProvider> deviceIDProvider) {
    this.module = module;
    this.deviceIDProvider = deviceIDProvider;
  }

  @Override
  public DeviceID get() {
    return providesDeviceID(module, deviceIDProvider.get());
  }

  public static SdkModule_ProvidesDeviceIDFactory create(SdkModule module,
      Provider<IAttributeProvider> deviceIDProvider) {
    return new SdkModule_ProvidesDeviceIDFactory(module, deviceIDProvider);
  }

  public static DeviceID providesDeviceID(SdkModule instance,
      IAttributeProvider deviceIDProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceID(deviceIDProvider));
  }
}
