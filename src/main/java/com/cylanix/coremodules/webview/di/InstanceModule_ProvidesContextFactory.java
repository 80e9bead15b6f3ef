package com.cylanix.coremodules.webview.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesContextFactory implements Factory<Context> {
  private final InstanceModule module;

  public InstanceModule_ProvidesContextFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static InstanceModule_ProvidesContextFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(InstanceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
