/*
 * The contract a plugin fulfils. Only id is required, and every other member defaults to null,
 * which means the plugin takes no part in that feature. The registry routes by capabilities and
 * subscribedTopics, and page loads read injectedJavascript and onUrlLoaded.
 */
package com.cylanix.coremodules.webview.plugins

import com.cylanix.coremodules.webview.ICoreWebView
import kotlinx.coroutines.CompletableDeferred

interface ICoreWebViewPlugin {
    val id: String
    val capabilities: Set<Capability>?
        get() = null
    val subscribedTopics: Set<String>?
        get() = null
    val injectedJavascript: String?
        get() = null
    val onUrlLoaded: ((webView: ICoreWebView, url: String) -> Unit)?
        get() = null
    val onUrlBlocked: ((webView: ICoreWebView, url: String) -> Unit)?
        get() = null
    val urlBlockList : List<String>?
        get() = null
    val cookies: Map<String, String>?
        get() = null
    val onMessage: ((webView: ICoreWebView,
                     topic: String,
                     method: String,
                     payload: String?,
                     deferred: CompletableDeferred<String>?) -> Unit)?
        get() = null
}
