package com.cylanix.android.awgeolocation.di;

import android.content.Context;
import com.cylanix.android.awgeolocation.config.AppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies AppConfig from SdkModule.providesAppConfig; its inputs are resolved on each get().
 */
@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesAppConfigFactory implements Factory<AppConfig> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  public SdkModule_ProvidesAppConfigFactory(SdkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfig get() {
    return providesAppConfig(module, contextProvider.get());
  }

  public static SdkModule_ProvidesAppConfigFactory create(SdkModule module, Provider<Context> contextProvider) {
    return new SdkModule_ProvidesAppConfigFactory(module, contextProvider);
  }

  public static AppConfig providesAppConfig(SdkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppConfig(context));
  }
}
