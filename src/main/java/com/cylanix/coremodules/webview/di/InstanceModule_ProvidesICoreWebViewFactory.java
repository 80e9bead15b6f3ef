package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.ICoreWebView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesICoreWebViewFactory implements Factory<ICoreWebView> {
  private final InstanceModule module;

  public InstanceModule_ProvidesICoreWebViewFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public ICoreWebView get() {
    return providesICoreWebView(module);
  }

  public static InstanceModule_ProvidesICoreWebViewFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesICoreWebViewFactory(module);
  }

  public static ICoreWebView providesICoreWebView(InstanceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesICoreWebView());
  }
}
