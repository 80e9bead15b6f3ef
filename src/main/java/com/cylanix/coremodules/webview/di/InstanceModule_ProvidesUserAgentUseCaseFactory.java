package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.config.contract.ICoreConfig;
import com.cylanix.coremodules.webview.useragent.IUserAgentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesUserAgentUseCaseFactory implements Factory<IUserAgentUseCase> {
  private final InstanceModule module;

  private final Provider<ICoreConfig> coreConfigProvider;

  public InstanceModule_ProvidesUserAgentUseCaseFactory(InstanceModule module, Provider<ICoreConfig> coreConfigProvider) {
    this.module = module;
    this.coreConfigProvider = coreConfigProvider;
  }

  @Override
  public IUserAgentUseCase get() {
    return providesUserAgentUseCase(module, coreConfigProvider.get());
  }

  public static InstanceModule_ProvidesUserAgentUseCaseFactory create(InstanceModule module, Provider<ICoreConfig> coreConfigProvider) {
    return new InstanceModule_ProvidesUserAgentUseCaseFactory(module, coreConfigProvider);
  }

  public static IUserAgentUseCase providesUserAgentUseCase(InstanceModule instance, ICoreConfig coreConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserAgentUseCase(coreConfig));
  }
}
