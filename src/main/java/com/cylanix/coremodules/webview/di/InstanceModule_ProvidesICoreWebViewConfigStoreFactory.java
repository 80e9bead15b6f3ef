package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesICoreWebViewConfigStoreFactory implements Factory<ICoreWebViewConfigStore> {
  private final InstanceModule module;

  public InstanceModule_ProvidesICoreWebViewConfigStoreFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public ICoreWebViewConfigStore get() {
    return providesICoreWebViewConfigStore(module);
  }

  public static InstanceModule_ProvidesICoreWebViewConfigStoreFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesICoreWebViewConfigStoreFactory(module);
  }

  public static ICoreWebViewConfigStore providesICoreWebViewConfigStore(InstanceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesICoreWebViewConfigStore());
  }
}
