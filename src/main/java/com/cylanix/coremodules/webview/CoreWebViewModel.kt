/*
 * Turns a web view config and a source string into observable state for a view to collect. That
 * state covers the URL, user agent, scroll flag, navigation button visibility, back/forward
 * availability and bridge handlers. Setting either config or source reruns processing. Once both
 * are present, a coroutine applies cookies, page properties and auth before it publishes the URL,
 * cancelling any earlier run first. Load, URL and interaction events go to the config's callbacks,
 * and URL loads also go to the plugin callbacks.
 */
package com.cylanix.coremodules.webview

import android.view.View
import com.cylanix.coremodules.webview.auth.IAuthUseCase
import com.cylanix.coremodules.webview.bridge.GenericMessageBridge
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore
import com.cylanix.coremodules.webview.cookies.ICookieCombinerUseCase
import com.cylanix.coremodules.webview.cookies.ICookieUseCase
import com.cylanix.coremodules.webview.iwaproperties.IIWAPropertiesUseCase
import com.cylanix.coremodules.webview.plugins.IWebViewPluginFunctionCallbacks
import com.cylanix.coremodules.webview.useragent.IUserAgentUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class CoreWebViewModel(
    private val urlParser: IUrlParser,
    private val cookieCombiner: ICookieCombinerUseCase,
    private val authUseCase: IAuthUseCase,
    private val userAgentUseCase: IUserAgentUseCase,
    private val iwaPropertiesUseCase: IIWAPropertiesUseCase,
    private val coreWebViewConfigStore: ICoreWebViewConfigStore,
    private val pluginCallbacks: IWebViewPluginFunctionCallbacks,
    private val coroutineScope: CoroutineScope,
    private val cookiesUseCase: ICookieUseCase,
    private val bridgeUseCase: IBridgeUseCase
) : ICoreWebViewModel {

    /**
     * Holds the latest processing run so that a new config or source can cancel it before its
     * steps finish.
     */
    private var processSourceAndConfigJob: Job? = null

    /**
     * Assigning a config stores it and rebuilds the bridge handler set even while source is still
     * null; the rest of processing waits for a source.
     */
    var config: CoreWebViewConfig? = null
        set(value) {
            field = value
            processSourceAndConfig()
            transformMessageBridgeHandlers()
        }

    @Suppress("MemberVisibilityCanBePrivate")
    var source: String? = null
        set(value) {
            // Setting source alone never rebuilds bridge handlers, since those depend only on
            // config.
            field = value
            processSourceAndConfig()
        }

    private val _url = MutableStateFlow<String?>(null)
    val url = _url.asStateFlow()

    private val _userAgent = MutableStateFlow<String?>(null)
    val userAgent = _userAgent.asStateFlow()

    private val _scrollEnabled = MutableStateFlow(true)
    val scrollEnabled = _scrollEnabled.asStateFlow()

    /**
     * Holds an Android view visibility constant and starts hidden until a config asks for the
     * buttons.
     */
    private val _showNavigationButtons = MutableStateFlow(View.GONE)
    val showNavigationButtons = _showNavigationButtons.asStateFlow()

    private val _canGoBack = MutableStateFlow(false)
    val canGoBack = _canGoBack.asStateFlow()

    private val _canGoForward = MutableStateFlow(false)
    val canGoForward = _canGoForward.asStateFlow()

    private val _bridgeMessageHandlers = MutableStateFlow<Set<GenericMessageBridge>>(setOf())
    val bridgeMessageHandlers = _bridgeMessageHandlers.asStateFlow()

    private fun processSourceAndConfig() {
        val config = config ?: return

        // The store receives the config before the source check, so it is updated even when no
        // source has been set yet.
        coreWebViewConfigStore.config = config

        val sourceUrl = source ?: return
        val url = urlParser.parseUrl(sourceUrl)

        // Each run writes the same flows, so cancelling the previous job keeps a stale run from
        // publishing its URL after a newer one.
        processSourceAndConfigJob?.cancel()
        processSourceAndConfigJob = coroutineScope.launch {
            _userAgent.value = userAgentUseCase.buildUserAgent(config.partialUserAgent)
            _scrollEnabled.value = config.scrollEnabled
            _showNavigationButtons.value = if (config.showNavigationButtons) {
                View.VISIBLE
            } else {
                View.GONE
            }
            cookieCombiner.installCookies(config.cookies)
            iwaPropertiesUseCase.handleProperties(
                config.showHeader,
                config.showFooter,
                config.showDepositFooter,
                config.preventNavigationToAccount,
                config.depositHardRedirectEnabled,
                config.postLoginRedirect,
                config.onDepositSuccessRedirect
            )

            // The URL is published only after the cookie, property and auth calls above return, so
            // observers load the page with those already applied.
            val authMode = config.authMode
            authUseCase.handleAuth(authMode)

            // Finally set url
            _url.value = url
        }
    }

    private fun transformMessageBridgeHandlers() {
        // Each name becomes one bridge that shares the same bridge use case; a missing config or
        // name list yields an empty set.
        _bridgeMessageHandlers.value = config?.bridgeMessageHandlerNames?.map {
            GenericMessageBridge(it, bridgeUseCase)
        }?.toSet() ?: emptySet()
    }

    fun getCookies(): Map<String, String> {
        return cookiesUseCase.cookies
    }

    override fun onLoadError(code: Int, message: String?) {
        config?.onLoadError?.invoke(code, message)
    }

    /**
     * The config callback runs before the plugin callback, and plugins are notified even when no
     * config is set.
     */
    override fun onUrlLoaded(url: String) {
        config?.onUrlLoaded?.invoke(url)
        pluginCallbacks.onUrlLoaded(url)
    }

    fun onUserInteracted() {
        // The auth use case hears of the interaction whether or not a config exists.
        authUseCase.onUserInteracted()
        config?.onUserInteracted?.invoke()
    }

    override fun updateNavigationButtons(canGoBack: Boolean, canGoForward: Boolean) {
        _canGoBack.value = canGoBack
        _canGoForward.value = canGoForward
    }
}
