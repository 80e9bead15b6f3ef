package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.bridge.CoreWebViewBridge;
import com.cylanix.coremodules.webview.capabilities.ICapabilitiesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesCoreWebViewBridgeFactory implements Factory<CoreWebViewBridge> {
  private final InstanceModule module;

  private final Provider<ICapabilitiesUseCase> capabilitiesUseCaseProvider;

  public InstanceModule_ProvidesCoreWebViewBridgeFactory(InstanceModule module, Provider<ICapabilitiesUseCase> capabilitiesUseCaseProvider) {
    this.module = module;
    this.capabilitiesUseCaseProvider = capabilitiesUseCaseProvider;
  }

  @Override
  public CoreWebViewBridge get() {
    return providesCoreWebViewBridge(module, capabilitiesUseCaseProvider.get());
  }

  public static InstanceModule_ProvidesCoreWebViewBridgeFactory create(InstanceModule module, Provider<ICapabilitiesUseCase> capabilitiesUseCaseProvider) {
    return new InstanceModule_ProvidesCoreWebViewBridgeFactory(module, capabilitiesUseCaseProvider);
  }

  public static CoreWebViewBridge providesCoreWebViewBridge(InstanceModule instance, ICapabilitiesUseCase capabilitiesUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoreWebViewBridge(capabilitiesUseCase));
  }
}
