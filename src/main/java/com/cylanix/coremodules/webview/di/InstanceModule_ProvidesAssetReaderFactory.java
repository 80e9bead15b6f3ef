package com.cylanix.coremodules.webview.di;

import android.content.Context;
import com.cylanix.coremodules.webview.utils.IAssetReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesAssetReaderFactory implements Factory<IAssetReader> {
  private final InstanceModule module;

  private final Provider<Context> contextProvider;

  public InstanceModule_ProvidesAssetReaderFactory(InstanceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAssetReader get() {
    return providesAssetReader(module, contextProvider.get());
  }

  public static InstanceModule_ProvidesAssetReaderFactory create(InstanceModule module, Provider<Context> contextProvider) {
    return new InstanceModule_ProvidesAssetReaderFactory(module, contextProvider);
  }

  public static IAssetReader providesAssetReader(InstanceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAssetReader(context));
  }
}
