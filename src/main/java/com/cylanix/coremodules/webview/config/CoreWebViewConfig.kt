package com.cylanix.coremodules.webview.config

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.plugins.Capability
import kotlinx.coroutines.CompletableDeferred

/**
 * Configuration for CoreWebView behavior.
 *
 * @property cookies Cookies for the WebView
 * @property authMode Authentication mode of the WebView
 * @property partialUserAgent Partial user agent string
 * @property scrollEnabled Whether WebView scrolling is enabled
 * @property showNavigationButtons Show navigation buttons
 * @property showHeader Show the header component
 * @property showFooter Show the footer component
 * @property showDepositFooter Show the deposit footer
 * @property preventNavigationToAccount Prevent navigation to the account page
 * @property depositHardRedirectEnabled Enable hard redirect after deposit completion
 * @property postLoginRedirect Optional path to navigate to after user logs in
 * @property onDepositSuccessRedirect Optional URL to navigate to after deposit completion
 * @property onUserInteracted Callback when user interacts with WebView
 * @property urlBlockList List of URL patterns to block
 * @property onUrlBlocked Callback when URL is blocked
 * @property onLoadError Callback when page load fails
 * @property onUrlLoaded Callback when a URL is loaded
 * @property onMessage Callback for messages from the WebView
 * @property injectedJavascript Custom JavaScript to inject
 * @property appDomain The app domain
 * @property capabilities Set of capabilities for bridge messages
 * @property bridgeMessageHandlerNames Names of bridge message handlers
 */
data class CoreWebViewConfig(
    val cookies: Map<String, String> = emptyMap(),
    val authMode: AuthMode = AuthMode.Normal,
    val partialUserAgent: String? = null,
    val scrollEnabled: Boolean = true,
    val showNavigationButtons: Boolean = false,
    val showHeader: Boolean = true,
    val showFooter: Boolean = true,
    val showDepositFooter: Boolean = true,
    val preventNavigationToAccount: Boolean = false,
    val depositHardRedirectEnabled: Boolean = false,
    val postLoginRedirect: String? = null,
    val onDepositSuccessRedirect: String? = null,
    val onUserInteracted: (() -> Unit)? = null,
    val urlBlockList: List<String>? = emptyList(),
    val onUrlBlocked: ((String) -> Unit)? = null,
    val onLoadError: ((Int, String?) -> Unit)? = null,
    val onUrlLoaded: ((String) -> Unit)? = null,
    val onMessage: ((String, String, String?, CompletableDeferred<String>?) -> Unit)? = null,
    val injectedJavascript: String? = null,
    val appDomain: AppDomain? = null,
    val capabilities: Set<Capability>? = null,
    val bridgeMessageHandlerNames: Set<String>? = null
) {
    /** Variant without handler names; all are left unset. */
    constructor(
        cookies: Map<String, String> = emptyMap(),
        authMode: AuthMode = AuthMode.Normal,
        partialUserAgent: String? = null,
        scrollEnabled: Boolean = true,
        showNavigationButtons: Boolean = false,
        showHeader: Boolean = true,
        showFooter: Boolean = true,
        showDepositFooter: Boolean = true,
        preventNavigationToAccount: Boolean = false,
        depositHardRedirectEnabled: Boolean = false,
        postLoginRedirect: String? = null,
        onDepositSuccessRedirect: String? = null,
        onUserInteracted: (() -> Unit)? = null,
        urlBlockList: List<String>? = emptyList(),
        onUrlBlocked: ((String) -> Unit)? = null,
        onLoadError: ((Int, String?) -> Unit)? = null,
        onUrlLoaded: ((String) -> Unit)? = null,
        onMessage: ((String, String, String?, CompletableDeferred<String>?) -> Unit)? = null,
        injectedJavascript: String? = null,
        appDomain: AppDomain? = null,
        capabilities: Set<Capability>? = null
    ) : this(
        cookies,
        authMode,
        partialUserAgent,
        scrollEnabled,
        showNavigationButtons,
        showHeader,
        showFooter,
        showDepositFooter,
        preventNavigationToAccount,
        depositHardRedirectEnabled,
        postLoginRedirect,
        onDepositSuccessRedirect,
        onUserInteracted,
        urlBlockList,
        onUrlBlocked,
        onLoadError,
        onUrlLoaded,
        onMessage,
        injectedJavascript,
        appDomain,
        capabilities,
        null
    )
}
