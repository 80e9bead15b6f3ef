/*
 * Turns InstanceModule.providesBridgeUseCase into a Provider for the bridge use case. The factory
 * keeps the module and five dependency providers: plugin registry, config store, coroutine scope,
 * ICoreWebView and asset reader. get resolves all five and passes them to the static
 * providesBridgeUseCase, which calls the module and rejects null. In DaggerInstanceComponent this
 * factory sits behind DoubleCheck, so one bridge use case is built and shared per component.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.ICoreWebView;
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase;
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;
import com.cylanix.coremodules.webview.utils.IAssetReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesBridgeUseCaseFactory implements Factory<IBridgeUseCase> {
  private final InstanceModule module;

  private final Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryProvider;

  private final Provider<ICoreWebViewConfigStore> configStoreProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ICoreWebView> webViewProvider;

  private final Provider<IAssetReader> assetReaderProvider;

  /**
   * Only captures references. Resolution is deferred to get, so the providers may still be unbuilt
   * when this runs.
   */
  public InstanceModule_ProvidesBridgeUseCaseFactory(InstanceModule module,
      Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryProvider,
      Provider<ICoreWebViewConfigStore> configStoreProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<ICoreWebView> webViewProvider,
      Provider<IAssetReader> assetReaderProvider) {
    this.module = module;
    this.pluginRegistryProvider = pluginRegistryProvider;
    this.configStoreProvider = configStoreProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.webViewProvider = webViewProvider;
    this.assetReaderProvider = assetReaderProvider;
  }

  /**
   * Resolves in argument order. The plugin registry comes from the SingletonComponent, and the
   * ICoreWebView and asset reader come from the instance module, so one call may build objects on
   * both levels.
   */
  @Override
  public IBridgeUseCase get() {
    return providesBridgeUseCase(module, pluginRegistryProvider.get(), configStoreProvider.get(), coroutineScopeProvider.get(), webViewProvider.get(), assetReaderProvider.get());
  }

  /**
   * Used by DaggerInstanceComponent once all five dependency provider fields are assigned.
   */
  public static InstanceModule_ProvidesBridgeUseCaseFactory create(InstanceModule module,
      Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryProvider,
      Provider<ICoreWebViewConfigStore> configStoreProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<ICoreWebView> webViewProvider,
      Provider<IAssetReader> assetReaderProvider) {
    return new InstanceModule_ProvidesBridgeUseCaseFactory(module, pluginRegistryProvider, configStoreProvider, coroutineScopeProvider, webViewProvider, assetReaderProvider);
  }

  /**
   * Calls the module with already-resolved objects. checkNotNullFromProvides throws
   * NullPointerException if the module method returns null.
   */
  public static IBridgeUseCase providesBridgeUseCase(InstanceModule instance,
      ICoreWebViewPluginRegistryInternal pluginRegistry, ICoreWebViewConfigStore configStore,
      CoroutineScope coroutineScope, ICoreWebView webView, IAssetReader assetReader) {
    return Preconditions.checkNotNullFromProvides(instance.providesBridgeUseCase(pluginRegistry, configStore, coroutineScope, webView, assetReader));
  }
}
