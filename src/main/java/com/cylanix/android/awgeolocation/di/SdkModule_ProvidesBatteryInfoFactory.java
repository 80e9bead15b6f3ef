/*
 * Supplies an IAttributeProvider from the module's providesBatteryInfo method, given the AppConfig
 * from its provider. The binding carries a @Named qualifier, so it is told apart by name from
 * other IAttributeProvider bindings, such as the device ID one. The static helper calls the module
 * and fails at once if the module returns null.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.AppConfig;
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
public final class SdkModule_ProvidesBatteryInfoFactory implements Factory<IAttributeProvider> {
  private final SdkModule module;

  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesBatteryInfoFactory(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IAttributeProvider get() {
    // AppConfig is pulled from its provider on every call and the module method runs every time;
    // no instance is stored on the factory.
    return providesBatteryInfo(module, appConfigProvider.get());
  }

  public static SdkModule_ProvidesBatteryInfoFactory create(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesBatteryInfoFactory(module, appConfigProvider);
  }

  public static IAttributeProvider providesBatteryInfo(SdkModule instance, AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesBatteryInfo(appConfig));
  }
}
