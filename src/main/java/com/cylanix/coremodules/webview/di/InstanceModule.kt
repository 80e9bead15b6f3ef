/*
 * Dagger module that builds the object graph for one CoreWebView instance. Every binding is
 * annotated @InstanceScope, so within a component of that scope each object is made once and
 * shared by all who ask for it. The constructor's context and webView are handed out as they are,
 * and the view is bound both as ICoreWebView and as the visibility handler. Cookie, config, auth,
 * bridge, URL-blocking and plugin-callback pieces are wired here into CoreWebViewModel, the client
 * handler and the chrome client. The plugin registry and JSON creator are not provided by this
 * module, and several bindings reach into the global CoreIoC container directly.
 */
package com.cylanix.coremodules.webview.di

import android.content.Context
import android.webkit.WebSettings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.CoreWebViewChromeClient
import com.cylanix.coremodules.webview.CoreWebViewClient
import com.cylanix.coremodules.webview.CoreWebViewClientHandler
import com.cylanix.coremodules.webview.CoreWebViewModel
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.ICoreWebViewClientHandler
import com.cylanix.coremodules.webview.ICoreWebViewVisibilityHandler
import com.cylanix.coremodules.webview.IJSONCreator
import com.cylanix.coremodules.webview.IUrlParser
import com.cylanix.coremodules.webview.UrlParser
import com.cylanix.coremodules.webview.auth.AuthUseCase
import com.cylanix.coremodules.webview.auth.IAuthUseCase
import com.cylanix.coremodules.webview.bridge.BridgeUseCase
import com.cylanix.coremodules.webview.bridge.CoreWebViewBridge
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase
import com.cylanix.coremodules.webview.bridge.MessageBridge
import com.cylanix.coremodules.webview.capabilities.CapabilitiesUseCase
import com.cylanix.coremodules.webview.capabilities.ICapabilitiesUseCase
import com.cylanix.coremodules.webview.config.CoreWebViewConfigStore
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore
import com.cylanix.coremodules.webview.cookies.CookieCombinerUseCase
import com.cylanix.coremodules.webview.cookies.CookieManagerWrapper
import com.cylanix.coremodules.webview.cookies.CookieUseCase
import com.cylanix.coremodules.webview.cookies.ICookieCombinerUseCase
import com.cylanix.coremodules.webview.cookies.ICookieManagerWrapper
import com.cylanix.coremodules.webview.cookies.ICookieUseCase
import com.cylanix.coremodules.webview.coreconfigprovider.CoreConfigProvider
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider
import com.cylanix.coremodules.webview.injectedjs.IInjectedJavascriptUseCase
import com.cylanix.coremodules.webview.injectedjs.InjectedJavascriptUseCase
import com.cylanix.coremodules.webview.iwaproperties.IIWAPropertiesUseCase
import com.cylanix.coremodules.webview.iwaproperties.IWAPropertiesUseCase
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal
import com.cylanix.coremodules.webview.plugins.IWebViewPluginFunctionCallbacks
import com.cylanix.coremodules.webview.plugins.WebViewPluginFunctionCallbacks
import com.cylanix.coremodules.webview.urlblocking.IUrlBlockingUseCase
import com.cylanix.coremodules.webview.urlblocking.UrlBlockingUseCase
import com.cylanix.coremodules.webview.usecases.FileDownloadUseCase
import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase
import com.cylanix.coremodules.webview.useragent.IUserAgentUseCase
import com.cylanix.coremodules.webview.useragent.UserAgentUseCase
import com.cylanix.coremodules.webview.utils.AssetReader
import com.cylanix.coremodules.webview.utils.ExternalUrlPresenter
import com.cylanix.coremodules.webview.utils.IAssetReader
import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter
import com.cylanix.coremodules.webview.utils.IRegexHelper
import com.cylanix.coremodules.webview.utils.RegexHelper

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the Android context and the view this graph is built around. Their providers return them
 * as they are rather than building them.
 */
@Module
internal class InstanceModule(
    private val context: Context,
    private val webView: CoreWebView
) {

    /**
     * Takes the Context binding, which providesContext makes the same object as the constructor
     * field.
     */
    @Provides
    @InstanceScope
    fun providesAssetReader(context: Context): IAssetReader = AssetReader(context)

    /**
     * Besides its injected parameters, AuthUseCase gets the global CoreIoC instance directly. Its
     * coroutine scope is the context's lifecycle scope from providesCoroutineScope.
     */
    @Provides
    @InstanceScope
    fun providesAuthUseCase(
        cookieUseCase: ICookieUseCase,
        coreConfigProvider: ICoreConfigProvider,
        coreWebViewConfigStore: ICoreWebViewConfigStore,
        coroutineScope: CoroutineScope
    ): IAuthUseCase {
        return AuthUseCase(
                cookieUseCase,
                coreConfigProvider,
                coreWebViewConfigStore,
                CoreIoC.getInstance(),
                coroutineScope
            )
    }

    /**
     * This webView parameter shadows the constructor field. It is the ICoreWebView binding, which
     * providesICoreWebView makes the same object.
     */
    @Provides
    @InstanceScope
    fun providesBridgeUseCase(
        pluginRegistry: ICoreWebViewPluginRegistryInternal,
        configStore: ICoreWebViewConfigStore,
        coroutineScope: CoroutineScope,
        webView: ICoreWebView,
        assetReader: IAssetReader
    ): IBridgeUseCase {
        return BridgeUseCase(
            pluginRegistry,
            configStore,
            coroutineScope,
            webView,
            assetReader
        )
    }

    /**
     * Gets the same per-instance config store that the other use cases here receive.
     */
    @Provides
    @InstanceScope
    fun providesCapabilitiesUseCase(
        pluginRegistry: ICoreWebViewPluginRegistryInternal,
        configStore: ICoreWebViewConfigStore
    ): ICapabilitiesUseCase = CapabilitiesUseCase(pluginRegistry, configStore)

    /**
     * Exposes the constructor context as the Context binding. Its return type is inferred from the
     * field.
     */
    @Provides
    @InstanceScope
    fun providesContext() = context

    /**
     * The combiner writes through the same ICookieUseCase instance that auth, IWA properties and
     * the view model receive.
     */
    @Provides
    @InstanceScope
    fun providesCookieCombinerUseCase(
        cookieUseCase: ICookieUseCase,
        registry: ICoreWebViewPluginRegistryInternal
    ): ICookieCombinerUseCase {
        return CookieCombinerUseCase(cookieUseCase, registry)
    }

    /**
     * Built with no dependencies. In this module only providesCookieUseCase consumes it.
     */
    @InstanceScope
    @Provides
    fun providesCookieManagerWrapper(): ICookieManagerWrapper {
        return CookieManagerWrapper()
    }

    /**
     * Cookie domain and config both come from the config provider, so reads and writes follow
     * whatever config it currently returns.
     */
    @Provides
    @InstanceScope
    fun providesCookieUseCase(
        coreConfigProvider: ICoreConfigProvider,
        cookieManagerWrapper: ICookieManagerWrapper
    ): ICookieUseCase {
        return CookieUseCase(coreConfigProvider, cookieManagerWrapper)
    }

    /**
     * Declared nullable, so whatever CoreIoC resolves, including null, is passed on to
     * UserAgentUseCase. Because the binding is scoped, the lookup runs once per component and that
     * value is reused.
     */
    @Provides
    @InstanceScope
    fun providesCoreConfig(): ICoreConfig? = CoreIoC.getInstance().resolve(ICoreConfig::class.java)

    /**
     * Combines the global CoreIoC container with this instance's config store. CookieUseCase,
     * AuthUseCase and UrlParser all depend on it.
     */
    @Provides
    @InstanceScope
    fun providesCoreConfigProvider(coreWebViewConfigStore: ICoreWebViewConfigStore): ICoreConfigProvider {
        return CoreConfigProvider(
            CoreIoC.getInstance(),
            coreWebViewConfigStore,
        )
    }

    /**
     * The bridge's only dependency is the capabilities use case, which draws on the plugin
     * registry and config store.
     */
    @InstanceScope
    @Provides
    fun providesCoreWebViewBridge(
        capabilitiesUseCase: ICapabilitiesUseCase
    ): CoreWebViewBridge = CoreWebViewBridge(capabilitiesUseCase)

    /**
     * Joins the view model, URL blocking, bridge and injected JavaScript into one handler.
     * providesWebViewClient wraps it in CoreWebViewClient.
     */
    @Provides
    @InstanceScope
    fun providesCoreWebViewClientHandler(
        viewModel: CoreWebViewModel,
        urlBlockingUseCase: IUrlBlockingUseCase,
        bridgeUseCase: IBridgeUseCase,
        injectedJavascriptUseCase: IInjectedJavascriptUseCase
    ): ICoreWebViewClientHandler =
        CoreWebViewClientHandler(
            viewModel,
            urlBlockingUseCase,
            bridgeUseCase,
            injectedJavascriptUseCase
        )

    /**
     * The view model gets the same config store, coroutine scope, cookie use case and bridge use
     * case that the other bindings here receive. The client handler in turn depends on this view
     * model.
     */
    @Provides
    @InstanceScope
    fun providesCoreWebViewModel(
        urlParser: IUrlParser,
        cookieCombinerUseCase: ICookieCombinerUseCase,
        authUseCase: IAuthUseCase,
        userAgentUseCase: IUserAgentUseCase,
        iwaPropertiesUseCase: IIWAPropertiesUseCase,
        coreWebViewConfigStore: ICoreWebViewConfigStore,
        pluginCallbacks: IWebViewPluginFunctionCallbacks,
        coroutineScope: CoroutineScope,
        cookieUseCase: ICookieUseCase,
        bridgeUseCase: IBridgeUseCase
    ): CoreWebViewModel {
        return CoreWebViewModel(
            urlParser,
            cookieCombinerUseCase,
            authUseCase,
            userAgentUseCase,
            iwaPropertiesUseCase,
            coreWebViewConfigStore,
            pluginCallbacks,
            coroutineScope,
            cookieUseCase,
            bridgeUseCase
        )
    }

    /**
     * The context must implement LifecycleOwner, or the cast throws ClassCastException when the
     * scope is first requested. Coroutines launched in it are cancelled when that lifecycle is
     * destroyed.
     */
    @Provides
    @InstanceScope
    fun providesCoroutineScope(context: Context): CoroutineScope = (context as LifecycleOwner).lifecycleScope

    /**
     * Uses the constructor context field directly rather than the Context binding.
     */
    @InstanceScope
    @Provides
    fun providesExternalUrlPresenter(): IExternalUrlPresenter = ExternalUrlPresenter(context)

    /**
     * FileDownloadUseCase receives only the URL presenter, passed as a named argument.
     */
    @InstanceScope
    @Provides
    fun providesFileDownloadUseCase(urlPresenter: IExternalUrlPresenter): IFileDownloadUseCase =
        FileDownloadUseCase(
            urlPresenter = urlPresenter
        )

    /**
     * Returns the constructor view as the ICoreWebView binding that the bridge use case receives.
     */
    @Provides
    @InstanceScope
    fun providesICoreWebView(): ICoreWebView = webView

    /**
     * One store per component, shared by the capabilities, auth, bridge, URL-blocking,
     * injected-JavaScript, config-provider and view-model bindings.
     */
    @InstanceScope
    @Provides
    fun providesICoreWebViewConfigStore(): ICoreWebViewConfigStore = CoreWebViewConfigStore()

    /**
     * Passes the constructor webView field directly, not the ICoreWebView binding, though both are
     * the same object.
     */
    @Provides
    @InstanceScope
    fun providesIPluginCallbacks(
        pluginRegistryInternal: ICoreWebViewPluginRegistryInternal
    ): IWebViewPluginFunctionCallbacks = WebViewPluginFunctionCallbacks(pluginRegistryInternal, webView)

    /**
     * In this module only the URL-blocking use case consumes this helper.
     */
    @Provides
    @InstanceScope
    fun providesIRegexHelper(): IRegexHelper = RegexHelper()

    /**
     * Also receives the constructor webView directly, along with the config store, regex helper
     * and plugin registry.
     */
    @Provides
    @InstanceScope
    fun providesIUrlBlockingUseCase(
        coreWebViewConfigStore: ICoreWebViewConfigStore,
        regexHelper: IRegexHelper,
        pluginRegistryInternal: ICoreWebViewPluginRegistryInternal
    ): IUrlBlockingUseCase =
        UrlBlockingUseCase(coreWebViewConfigStore, regexHelper, pluginRegistryInternal, webView)

    /**
     * Shares the cookie use case with the combiner, auth and view model. The JSON creator is not
     * provided by this module.
     */
    @Provides
    @InstanceScope
    fun providesIWAPropertiesUseCase(
        cookieUseCase: ICookieUseCase,
        jsonCreator: IJSONCreator
    ): IIWAPropertiesUseCase {
        return IWAPropertiesUseCase(cookieUseCase, jsonCreator)
    }

    /**
     * Uses the same config store and plugin registry as the bridge and capabilities use cases.
     */
    @Provides
    @InstanceScope
    fun providesInjectedJavascriptUseCase(
        configStore: ICoreWebViewConfigStore,
        registry: ICoreWebViewPluginRegistryInternal
    ): IInjectedJavascriptUseCase {
        return InjectedJavascriptUseCase(configStore, registry)
    }

    /**
     * Feeds the chrome client and shares the bridge use case that the view model and client
     * handler also receive.
     */
    @Provides
    @InstanceScope
    fun providesMessageBridge(
        bridgeUseCase: IBridgeUseCase
    ): MessageBridge = MessageBridge(bridgeUseCase)

    /**
     * Parses URLs against the config supplied by the shared config provider.
     */
    @Provides
    @InstanceScope
    fun providesUrlParser(coreConfigProvider: ICoreConfigProvider): IUrlParser =
        UrlParser(coreConfigProvider)

    /**
     * Reads the platform default user agent from the constructor context once, when first
     * requested, and pairs it with the nullable core config.
     */
    @Provides
    @InstanceScope
    fun providesUserAgentUseCase(coreConfig: ICoreConfig?): IUserAgentUseCase =
        UserAgentUseCase(WebSettings.getDefaultUserAgent(context), coreConfig)

    /**
     * Return type is inferred as CoreWebViewChromeClient. Its visibility handler is the webView
     * itself, through providesWebViewVisibilityHandler.
     */
    @Provides
    @InstanceScope
    fun providesWebViewChromeClient(
        context: Context,
        webViewVisibilityHandler: ICoreWebViewVisibilityHandler,
        messageBridge: MessageBridge
    ) = CoreWebViewChromeClient(
        context,
        webViewVisibilityHandler,
        messageBridge
    )

    /**
     * Wraps the instance-scoped client handler, so the client and the handler are made once per
     * component.
     */
    @Provides
    @InstanceScope
    fun providesWebViewClient(
        coreWebViewClientHandler: ICoreWebViewClientHandler
    ): CoreWebViewClient = CoreWebViewClient(coreWebViewClientHandler)

    /**
     * Binds the constructor view as the visibility handler too, so CoreWebView must implement
     * ICoreWebViewVisibilityHandler as well as ICoreWebView.
     */
    @Provides
    @InstanceScope
    fun providesWebViewVisibilityHandler(): ICoreWebViewVisibilityHandler = webView
}
