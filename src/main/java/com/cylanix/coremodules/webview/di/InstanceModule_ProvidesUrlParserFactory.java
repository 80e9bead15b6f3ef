/*
 * Supplies the IUrlParser that InstanceModule.providesUrlParser builds from the core config
 * provider. get resolves the config provider and passes it to the static providesUrlParser, which
 * throws a NullPointerException if the module returns null. The CoreWebViewModel factory in this
 * package takes IUrlParser as one of its inputs.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.IUrlParser;
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesUrlParserFactory implements Factory<IUrlParser> {
  private final InstanceModule module;

  private final Provider<ICoreConfigProvider> coreConfigProvider;

  public InstanceModule_ProvidesUrlParserFactory(InstanceModule module,
      Provider<ICoreConfigProvider> coreConfigProvider) {
    this.module = module;
    this.coreConfigProvider = coreConfigProvider;
  }

  @Override
  public IUrlParser get() {
    // Resolution happens per call and nothing is cached, so two get calls invoke the module method
    // twice.
    return providesUrlParser(module, coreConfigProvider.get());
  }

  public static InstanceModule_ProvidesUrlParserFactory create(InstanceModule module,
      Provider<ICoreConfigProvider> coreConfigProvider) {
    return new InstanceModule_ProvidesUrlParserFactory(module, coreConfigProvider);
  }

  public static IUrlParser providesUrlParser(InstanceModule instance,
      ICoreConfigProvider coreConfigProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesUrlParser(coreConfigProvider));
  }
}
