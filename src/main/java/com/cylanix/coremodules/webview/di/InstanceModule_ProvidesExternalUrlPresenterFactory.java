package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesExternalUrlPresenterFactory implements Factory<IExternalUrlPresenter> {
  private final InstanceModule module;

  public InstanceModule_ProvidesExternalUrlPresenterFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public IExternalUrlPresenter get() {
    return providesExternalUrlPresenter(module);
  }

  public static InstanceModule_ProvidesExternalUrlPresenterFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesExternalUrlPresenterFactory(module);
  }

  public static IExternalUrlPresenter providesExternalUrlPresenter(InstanceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesExternalUrlPresenter());
  }
}
