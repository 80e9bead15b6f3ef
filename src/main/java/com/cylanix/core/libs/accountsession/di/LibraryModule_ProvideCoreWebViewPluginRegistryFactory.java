package com.cylanix.core.libs.accountsession.di;

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideCoreWebViewPluginRegistryFactory implements Factory<ICoreWebViewPluginRegistry> {
  private final LibraryModule module;

  public LibraryModule_ProvideCoreWebViewPluginRegistryFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public ICoreWebViewPluginRegistry get() {
    return provideCoreWebViewPluginRegistry(module);
  }

  public static LibraryModule_ProvideCoreWebViewPluginRegistryFactory create(LibraryModule module) {
    return new LibraryModule_ProvideCoreWebViewPluginRegistryFactory(module);
  }

  public static ICoreWebViewPluginRegistry provideCoreWebViewPluginRegistry(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreWebViewPluginRegistry());
  }
}
