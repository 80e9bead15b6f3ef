package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.config.contract.ICoreConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The module may give null (no ICoreConfig registered yet), so no null check is made.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesCoreConfigFactory implements Factory<ICoreConfig> {
  private final InstanceModule module;

  public InstanceModule_ProvidesCoreConfigFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public ICoreConfig get() {
    return providesCoreConfig(module);
  }

  public static InstanceModule_ProvidesCoreConfigFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesCoreConfigFactory(module);
  }

  public static ICoreConfig providesCoreConfig(InstanceModule instance) {
    return instance.providesCoreConfig();
  }
}
