/*
 * Passes a loaded URL to each registered plugin's onUrlLoaded, in list order, along with the bound
 * web view. Plugins without that callback are skipped.
 */
package com.cylanix.coremodules.webview.plugins

import com.cylanix.coremodules.webview.ICoreWebView

internal class WebViewPluginFunctionCallbacks(private val pluginRegistry: ICoreWebViewPluginRegistryInternal,
                                              private val coreWebView: ICoreWebView) : IWebViewPluginFunctionCallbacks {

    override fun onUrlLoaded(url: String) {
        pluginRegistry.getPlugins().mapNotNull { it.onUrlLoaded }.forEach{ onUrlLoaded ->
            onUrlLoaded.invoke(coreWebView, url)
        }
    }
}
