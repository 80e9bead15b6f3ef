/*
 * Supplies a @Named IAttributeProvider from the module's providesDeviceIDAttributeProvider, given
 * the AppConfig. get() resolves the config first. The static helper then calls the module and
 * throws if it returns null.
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
public final class SdkModule_ProvidesDeviceIDAttributeProviderFactory implements Factory<IAttributeProvider> {
  private final SdkModule module;

  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesDeviceIDAttributeProviderFactory(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IAttributeProvider get() {
    // The config provider is asked once per call, and the module runs each time, so repeated calls
    // yield whatever the module builds anew.
    return providesDeviceIDAttributeProvider(module, appConfigProvider.get());
  }

  public static SdkModule_ProvidesDeviceIDAttributeProviderFactory create(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesDeviceIDAttributeProviderFactory(module, appConfigProvider);
  }

  public static IAttributeProvider providesDeviceIDAttributeProvider(SdkModule instance,
      AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceIDAttributeProvider(appConfig));
  }
}
