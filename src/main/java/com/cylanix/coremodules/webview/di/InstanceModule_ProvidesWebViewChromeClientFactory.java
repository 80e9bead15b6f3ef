/*
 * Supplies the CoreWebViewChromeClient by combining an Android Context, a visibility handler and a
 * MessageBridge in InstanceModule.providesWebViewChromeClient. get asks each provider in that
 * order, then hands the three values to the static providesWebViewChromeClient, which rejects a
 * null module result. Because MessageBridge arrives through a provider, the bridge is obtained
 * only when get runs, not when this factory is built.
 */
package com.cylanix.coremodules.webview.di;

import android.content.Context;

import com.cylanix.coremodules.webview.CoreWebViewChromeClient;
import com.cylanix.coremodules.webview.ICoreWebViewVisibilityHandler;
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
public final class InstanceModule_ProvidesWebViewChromeClientFactory implements Factory<CoreWebViewChromeClient> {
  private final InstanceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ICoreWebViewVisibilityHandler> webViewVisibilityHandlerProvider;

  /**
   * Bridge dependency, held as a provider so it is obtained only inside get.
   */
  private final Provider<MessageBridge> messageBridgeProvider;

  public InstanceModule_ProvidesWebViewChromeClientFactory(InstanceModule module,
      Provider<Context> contextProvider,
      Provider<ICoreWebViewVisibilityHandler> webViewVisibilityHandlerProvider,
      Provider<MessageBridge> messageBridgeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.webViewVisibilityHandlerProvider = webViewVisibilityHandlerProvider;
    this.messageBridgeProvider = messageBridgeProvider;
  }

  @Override
  public CoreWebViewChromeClient get() {
    // If the Context provider throws, the visibility handler and bridge are never requested,
    // because Java evaluates these arguments left to right.
    return providesWebViewChromeClient(module, contextProvider.get(), webViewVisibilityHandlerProvider.get(), messageBridgeProvider.get());
  }

  public static InstanceModule_ProvidesWebViewChromeClientFactory create(InstanceModule module,
      Provider<Context> contextProvider,
      Provider<ICoreWebViewVisibilityHandler> webViewVisibilityHandlerProvider,
      Provider<MessageBridge> messageBridgeProvider) {
    return new InstanceModule_ProvidesWebViewChromeClientFactory(module, contextProvider, webViewVisibilityHandlerProvider, messageBridgeProvider);
  }

  public static CoreWebViewChromeClient providesWebViewChromeClient(InstanceModule instance,
      Context context, ICoreWebViewVisibilityHandler webViewVisibilityHandler,
      MessageBridge messageBridge) {
    // Callers that already hold all three values can use this directly. The same null check
    // applies.
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewChromeClient(context, webViewVisibilityHandler, messageBridge));
  }
}
