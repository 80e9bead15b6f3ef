package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.ICoreWebViewVisibilityHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesWebViewVisibilityHandlerFactory implements Factory<ICoreWebViewVisibilityHandler> {
  private final InstanceModule module;

  public InstanceModule_ProvidesWebViewVisibilityHandlerFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public ICoreWebViewVisibilityHandler get() {
    return providesWebViewVisibilityHandler(module);
  }

  public static InstanceModule_ProvidesWebViewVisibilityHandlerFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesWebViewVisibilityHandlerFactory(module);
  }

  public static ICoreWebViewVisibilityHandler providesWebViewVisibilityHandler(InstanceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewVisibilityHandler());
  }
}
