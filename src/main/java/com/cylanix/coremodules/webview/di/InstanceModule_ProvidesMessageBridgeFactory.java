/*
 * Supplies a MessageBridge that InstanceModule.providesMessageBridge builds from an
 * IBridgeUseCase. get resolves the bridge use case, then calls the static providesMessageBridge,
 * which rejects a null module result with a NullPointerException. The chrome client factory in
 * this package takes MessageBridge as one of its dependencies.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.bridge.IBridgeUseCase;
import com.cylanix.coremodules.webview.bridge.MessageBridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesMessageBridgeFactory implements Factory<MessageBridge> {
  private final InstanceModule module;

  private final Provider<IBridgeUseCase> bridgeUseCaseProvider;

  public InstanceModule_ProvidesMessageBridgeFactory(InstanceModule module,
      Provider<IBridgeUseCase> bridgeUseCaseProvider) {
    this.module = module;
    this.bridgeUseCaseProvider = bridgeUseCaseProvider;
  }

  @Override
  public MessageBridge get() {
    // The bridge use case is requested on every call, so the resulting MessageBridge is built from
    // whatever instance that provider returns at that moment.
    return providesMessageBridge(module, bridgeUseCaseProvider.get());
  }

  public static InstanceModule_ProvidesMessageBridgeFactory create(InstanceModule module,
      Provider<IBridgeUseCase> bridgeUseCaseProvider) {
    return new InstanceModule_ProvidesMessageBridgeFactory(module, bridgeUseCaseProvider);
  }

  public static MessageBridge providesMessageBridge(InstanceModule instance,
      IBridgeUseCase bridgeUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesMessageBridge(bridgeUseCase));
  }
}
