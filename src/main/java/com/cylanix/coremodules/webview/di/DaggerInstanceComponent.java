/*
 * Assembles the per-instance object graph that fills a CoreWebView's injected members. A Builder
 * requires both an InstanceModule and a SingletonComponent and hands them to
 * InstanceComponentImpl, whose initialize creates one Provider per binding. Most of these
 * providers are wrapped in DoubleCheck, so each object is built on first request and then shared
 * by everything in the same component that depends on it. The plugin registry and JSON creator are
 * instead fetched from the SingletonComponent on each request. inject(CoreWebView) then pulls
 * eight objects from these providers and assigns them through CoreWebView_MembersInjector.
 */
package com.cylanix.coremodules.webview.di;

import android.content.Context;

import com.cylanix.coremodules.config.contract.ICoreConfig;
import com.cylanix.coremodules.webview.CoreWebView;
import com.cylanix.coremodules.webview.CoreWebViewChromeClient;
import com.cylanix.coremodules.webview.CoreWebViewClient;
import com.cylanix.coremodules.webview.CoreWebViewModel;
import com.cylanix.coremodules.webview.CoreWebView_MembersInjector;
import com.cylanix.coremodules.webview.ICoreWebView;
import com.cylanix.coremodules.webview.ICoreWebViewClientHandler;
import com.cylanix.coremodules.webview.ICoreWebViewVisibilityHandler;
import com.cylanix.coremodules.webview.IJSONCreator;
import com.cylanix.coremodules.webview.IUrlParser;
import com.cylanix.coremodules.webview.auth.IAuthUseCase;
import com.cylanix.coremodules.webview.bridge.CoreWebViewBridge;
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase;
import com.cylanix.coremodules.webview.bridge.MessageBridge;
import com.cylanix.coremodules.webview.capabilities.ICapabilitiesUseCase;
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.cookies.ICookieCombinerUseCase;
import com.cylanix.coremodules.webview.cookies.ICookieManagerWrapper;
import com.cylanix.coremodules.webview.cookies.ICookieUseCase;
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider;
import com.cylanix.coremodules.webview.injectedjs.IInjectedJavascriptUseCase;
import com.cylanix.coremodules.webview.iwaproperties.IIWAPropertiesUseCase;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;
import com.cylanix.coremodules.webview.plugins.IWebViewPluginFunctionCallbacks;
import com.cylanix.coremodules.webview.urlblocking.IUrlBlockingUseCase;
import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase;
import com.cylanix.coremodules.webview.useragent.IUserAgentUseCase;
import com.cylanix.coremodules.webview.utils.IAssetReader;
import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter;
import com.cylanix.coremodules.webview.utils.IRegexHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Entry point that only offers builder(); the private constructor stops anyone creating an
 * instance of the outer class.
 */
@DaggerGenerated
public final class DaggerInstanceComponent {
  private DaggerInstanceComponent() {
  }

  /**
   * Returns a fresh Builder each time, so separate callers never share half-filled state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs a component needs. The setters reject null right away, and build()
   * rejects any input that was never set, so a component can't be created with a missing module or
   * parent.
   */
  public static final class Builder {
    private InstanceModule instanceModule;

    private SingletonComponent singletonComponent;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException for an unset field. Each call creates a
     * new InstanceComponentImpl with its own providers. Two components built from one Builder
     * therefore share only what comes from the SingletonComponent, not their instance-scoped
     * objects.
     */
    public InstanceComponent build() {
      Preconditions.checkBuilderRequirement(instanceModule, InstanceModule.class);
      Preconditions.checkBuilderRequirement(singletonComponent, SingletonComponent.class);
      return new InstanceComponentImpl(instanceModule, singletonComponent);
    }

    /**
     * checkNotNull throws NullPointerException on null. Calling the setter again replaces the
     * earlier module.
     */
    public Builder instanceModule(InstanceModule module) {
      this.instanceModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The component passed here supplies the plugin registry and JSON creator to every instance
     * built from this Builder.
     */
    public Builder singletonComponent(SingletonComponent component) {
      this.singletonComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Holds the provider for each binding. Providers keep references to each other, so one get on a
   * top-level provider lazily builds its whole dependency chain.
   */
  private static final class InstanceComponentImpl implements InstanceComponent {
    private final InstanceComponentImpl instanceComponentImpl = this;

    private Provider<IUrlParser> providesUrlParserProvider;

    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    private Provider<Context> providesContextProvider;

    private Provider<IAuthUseCase> providesAuthUseCaseProvider;

    /**
     * Provides ICoreConfigProvider. It is a different type from providesCoreConfigProvider2, which
     * yields ICoreConfig, despite the similar name.
     */
    private Provider<ICoreConfigProvider> providesCoreConfigProvider;

    private Provider<ICoreWebViewConfigStore> providesICoreWebViewConfigStoreProvider;

    private Provider<ICookieCombinerUseCase> providesCookieCombinerUseCaseProvider;

    private Provider<ICookieUseCase> providesCookieUseCaseProvider;

    private Provider<ICookieManagerWrapper> providesCookieManagerWrapperProvider;

    /**
     * Not wrapped in DoubleCheck here. Each get asks the SingletonComponent again, so caching
     * depends on that component.
     */
    private Provider<ICoreWebViewPluginRegistryInternal> providePluginRegistryProvider;

    private Provider<IUserAgentUseCase> providesUserAgentUseCaseProvider;

    /**
     * Yields ICoreConfig. It is used only by the user agent use case.
     */
    private Provider<ICoreConfig> providesCoreConfigProvider2;

    private Provider<IIWAPropertiesUseCase> providesIWAPropertiesUseCaseProvider;

    /**
     * Like the plugin registry provider, it delegates every get to the SingletonComponent.
     */
    private Provider<IJSONCreator> provideJSONCreatorProvider;

    private Provider<IWebViewPluginFunctionCallbacks> providesIPluginCallbacksProvider;

    private Provider<ICoreWebViewClientHandler> providesCoreWebViewClientHandlerProvider;

    /**
     * Built by the module with no dependencies. It is consumed only by the bridge use case.
     */
    private Provider<ICoreWebView> providesICoreWebViewProvider;

    private Provider<CoreWebViewModel> providesCoreWebViewModelProvider;

    private Provider<IExternalUrlPresenter> providesExternalUrlPresenterProvider;

    private Provider<IFileDownloadUseCase> providesFileDownloadUseCaseProvider;

    private Provider<IRegexHelper> providesIRegexHelperProvider;

    private Provider<IUrlBlockingUseCase> providesIUrlBlockingUseCaseProvider;

    private Provider<IAssetReader> providesAssetReaderProvider;

    private Provider<IBridgeUseCase> providesBridgeUseCaseProvider;

    private Provider<IInjectedJavascriptUseCase> providesInjectedJavascriptUseCaseProvider;

    private Provider<CoreWebViewClient> providesWebViewClientProvider;

    private Provider<ICoreWebViewVisibilityHandler> providesWebViewVisibilityHandlerProvider;

    private Provider<MessageBridge> providesMessageBridgeProvider;

    private Provider<CoreWebViewChromeClient> providesWebViewChromeClientProvider;

    /**
     * Used only as a dependency of the CoreWebView bridge, so it is assigned inline where that
     * bridge is wired.
     */
    private Provider<ICapabilitiesUseCase> providesCapabilitiesUseCaseProvider;

    private Provider<CoreWebViewBridge> providesCoreWebViewBridgeProvider;

    private InstanceComponentImpl(InstanceModule instanceModuleParam,
        SingletonComponent singletonComponentParam) {

      // No objects are built yet; only providers are wired, and real construction waits for the
      // first get.
      initialize(instanceModuleParam, singletonComponentParam);
    }

    /**
     * Order matters because each factory captures provider references when create is called. A
     * field read before its assignment would hand null to a factory, which would then fail on get.
     * Nested assignments inside argument lists run first, because Java evaluates arguments left to
     * right before the outer call. For example, on the first line the config store provider is
     * assigned, then the core config provider, and only then the URL parser provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final InstanceModule instanceModuleParam,
        final SingletonComponent singletonComponentParam) {
      // URL parser ← core config provider ← config store. Both inner providers are stored here for
      // reuse further down.
      this.providesUrlParserProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesUrlParserFactory.create(instanceModuleParam, providesCoreConfigProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesCoreConfigProviderFactory.create(instanceModuleParam, providesICoreWebViewConfigStoreProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesICoreWebViewConfigStoreFactory.create(instanceModuleParam))))));
      // The coroutine scope is derived from the Context provider, which is also assigned here and
      // reused by the asset reader and chrome client.
      this.providesCoroutineScopeProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesCoroutineScopeFactory.create(instanceModuleParam, providesContextProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesContextFactory.create(instanceModuleParam))));
      // The cookie use case is created here from the core config provider and the cookie manager
      // wrapper. The auth use case then receives that same DoubleCheck provider, so both share one
      // cookie use case.
      this.providesAuthUseCaseProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesAuthUseCaseFactory.create(instanceModuleParam, providesCookieUseCaseProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesCookieUseCaseFactory.create(instanceModuleParam, providesCoreConfigProvider, providesCookieManagerWrapperProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesCookieManagerWrapperFactory.create(instanceModuleParam)))), providesCoreConfigProvider, providesICoreWebViewConfigStoreProvider, providesCoroutineScopeProvider));
      // The plugin registry adapter is first assigned here. The plugin callbacks, bridge, URL
      // blocking, injected JavaScript and capabilities bindings all reuse this reference.
      this.providesCookieCombinerUseCaseProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesCookieCombinerUseCaseFactory.create(instanceModuleParam, providesCookieUseCaseProvider, providePluginRegistryProvider = new ProvidePluginRegistryProvider(singletonComponentParam)));
      this.providesUserAgentUseCaseProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesUserAgentUseCaseFactory.create(instanceModuleParam, providesCoreConfigProvider2 = DoubleCheck.provider((Provider) InstanceModule_ProvidesCoreConfigFactory.create(instanceModuleParam))));
      // The JSON creator adapter, backed by the SingletonComponent, is assigned here and used only
      // by the IWA properties use case.
      this.providesIWAPropertiesUseCaseProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesIWAPropertiesUseCaseFactory.create(instanceModuleParam, providesCookieUseCaseProvider, provideJSONCreatorProvider = new ProvideJSONCreatorProvider(singletonComponentParam)));
      this.providesIPluginCallbacksProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesIPluginCallbacksFactory.create(instanceModuleParam, providePluginRegistryProvider));
      this.providesICoreWebViewProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesICoreWebViewFactory.create(instanceModuleParam));
      this.providesAssetReaderProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesAssetReaderFactory.create(instanceModuleParam, providesContextProvider));
      // One IBridgeUseCase per component is shared by the view model, the client handler, the
      // message bridge and CoreWebView itself, because the provider is DoubleCheck-wrapped.
      this.providesBridgeUseCaseProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesBridgeUseCaseFactory.create(instanceModuleParam, providePluginRegistryProvider, providesICoreWebViewConfigStoreProvider, providesCoroutineScopeProvider, providesICoreWebViewProvider, providesAssetReaderProvider));
      // Takes ten providers, all of which must already be assigned above. Moving this line earlier
      // would pass nulls.
      this.providesCoreWebViewModelProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesCoreWebViewModelFactory.create(instanceModuleParam, providesUrlParserProvider, providesCookieCombinerUseCaseProvider, providesAuthUseCaseProvider, providesUserAgentUseCaseProvider, providesIWAPropertiesUseCaseProvider, providesICoreWebViewConfigStoreProvider, providesIPluginCallbacksProvider, providesCoroutineScopeProvider, providesCookieUseCaseProvider, providesBridgeUseCaseProvider));
      this.providesExternalUrlPresenterProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesExternalUrlPresenterFactory.create(instanceModuleParam));
      this.providesFileDownloadUseCaseProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesFileDownloadUseCaseFactory.create(instanceModuleParam, providesExternalUrlPresenterProvider));
      this.providesIRegexHelperProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesIRegexHelperFactory.create(instanceModuleParam));
      this.providesIUrlBlockingUseCaseProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesIUrlBlockingUseCaseFactory.create(instanceModuleParam, providesICoreWebViewConfigStoreProvider, providesIRegexHelperProvider, providePluginRegistryProvider));
      this.providesInjectedJavascriptUseCaseProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesInjectedJavascriptUseCaseFactory.create(instanceModuleParam, providesICoreWebViewConfigStoreProvider, providePluginRegistryProvider));
      // Combines the view model with the URL blocking, bridge and injected JavaScript use cases.
      // The CoreWebViewClient below depends only on this handler.
      this.providesCoreWebViewClientHandlerProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesCoreWebViewClientHandlerFactory.create(instanceModuleParam, providesCoreWebViewModelProvider, providesIUrlBlockingUseCaseProvider, providesBridgeUseCaseProvider, providesInjectedJavascriptUseCaseProvider));
      this.providesWebViewClientProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesWebViewClientFactory.create(instanceModuleParam, providesCoreWebViewClientHandlerProvider));
      this.providesWebViewVisibilityHandlerProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesWebViewVisibilityHandlerFactory.create(instanceModuleParam));
      this.providesMessageBridgeProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesMessageBridgeFactory.create(instanceModuleParam, providesBridgeUseCaseProvider));
      // The chrome client gets the same MessageBridge instance that inject hands to CoreWebView,
      // since both read the DoubleCheck provider.
      this.providesWebViewChromeClientProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesWebViewChromeClientFactory.create(instanceModuleParam, providesContextProvider, providesWebViewVisibilityHandlerProvider, providesMessageBridgeProvider));
      // The capabilities provider is assigned inline and used only by the CoreWebView bridge.
      this.providesCoreWebViewBridgeProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesCoreWebViewBridgeFactory.create(instanceModuleParam, providesCapabilitiesUseCaseProvider = DoubleCheck.provider((Provider) InstanceModule_ProvidesCapabilitiesUseCaseFactory.create(instanceModuleParam, providePluginRegistryProvider, providesICoreWebViewConfigStoreProvider))));
    }

    /**
     * Each get builds its object and any unbuilt dependencies on first use, then returns the
     * cached one. Injecting a second CoreWebView through the same component gives it the same view
     * model, clients and bridges as the first.
     */
    private CoreWebView injectCoreWebView(CoreWebView instance) {
      CoreWebView_MembersInjector.injectViewModel(instance, providesCoreWebViewModelProvider.get());
      CoreWebView_MembersInjector.injectFileDownloadUseCase(instance, providesFileDownloadUseCaseProvider.get());
      CoreWebView_MembersInjector.injectWebViewClient(instance, providesWebViewClientProvider.get());
      CoreWebView_MembersInjector.injectWebViewChromeClient(instance, providesWebViewChromeClientProvider.get());
      CoreWebView_MembersInjector.injectMessageBridge(instance, providesMessageBridgeProvider.get());
      CoreWebView_MembersInjector.injectCoreWebViewBridge(instance, providesCoreWebViewBridgeProvider.get());
      CoreWebView_MembersInjector.injectCoroutineScope(instance, providesCoroutineScopeProvider.get());
      CoreWebView_MembersInjector.injectBridgeUseCase(instance, providesBridgeUseCaseProvider.get());
      return instance;
    }

    /**
     * Fills the members in place and builds nothing new after the first inject on this component.
     */
    @Override
    public void inject(CoreWebView CoreWebView) {
      injectCoreWebView(CoreWebView);
    }

    /**
     * Adapts the SingletonComponent method to a Provider so factories can depend on it.
     * checkNotNullFromComponent throws NullPointerException if the parent returns null.
     */
    private static final class ProvideJSONCreatorProvider implements Provider<IJSONCreator> {
      private final SingletonComponent singletonComponent;

      ProvideJSONCreatorProvider(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
      }

      @Override
      public IJSONCreator get() {
        return Preconditions.checkNotNullFromComponent(singletonComponent.provideJSONCreator());
      }
    }

    /**
     * Same adapter pattern for the plugin registry. Every get calls through to the parent
     * component.
     */
    private static final class ProvidePluginRegistryProvider implements Provider<ICoreWebViewPluginRegistryInternal> {
      private final SingletonComponent singletonComponent;

      ProvidePluginRegistryProvider(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
      }

      @Override
      public ICoreWebViewPluginRegistryInternal get() {
        return Preconditions.checkNotNullFromComponent(singletonComponent.providePluginRegistry());
      }
    }
  }
}
