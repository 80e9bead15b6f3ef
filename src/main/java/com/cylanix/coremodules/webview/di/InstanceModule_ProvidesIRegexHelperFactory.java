package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.utils.IRegexHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesIRegexHelperFactory implements Factory<IRegexHelper> {
  private final InstanceModule module;

  public InstanceModule_ProvidesIRegexHelperFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public IRegexHelper get() {
    return providesIRegexHelper(module);
  }

  public static InstanceModule_ProvidesIRegexHelperFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesIRegexHelperFactory(module);
  }

  public static IRegexHelper providesIRegexHelper(InstanceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIRegexHelper());
  }
}
