/*
 * Extends the public registry with reading the plugin list and dispatching a web message. Being
 * internal, it is visible only within this module.
 */
package com.cylanix.coremodules.webview.plugins

import com.cylanix.coremodules.webview.ICoreWebView
import kotlinx.coroutines.CompletableDeferred

internal interface ICoreWebViewPluginRegistryInternal: ICoreWebViewPluginRegistry {
    fun getPlugins(): List<ICoreWebViewPlugin>

    fun onMessage(webView: ICoreWebView,
                  topic: String,
                  method: String,
                  payload: String?,
                  deferred: CompletableDeferred<String>?)
}
