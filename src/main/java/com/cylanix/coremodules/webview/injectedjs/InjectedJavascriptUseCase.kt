/*
 * On each page load, collects every registered plugin's injectedJavascript and then the config
 * store's script. It evaluates each non-null one in the WebView in that order and discards the
 * results. A null view does nothing.
 */
package com.cylanix.coremodules.webview.injectedjs

import android.webkit.WebView
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal

internal class InjectedJavascriptUseCase(private val configStore: ICoreWebViewConfigStore,
                                         private val pluginRegistry: ICoreWebViewPluginRegistryInternal) : IInjectedJavascriptUseCase {

    override fun pageLoading(view: WebView?) {

        view?.let { webView ->
            val injectedJavascriptList = mutableListOf<String?>()
            injectedJavascriptList.addAll(pluginRegistry.getPlugins().map { it.injectedJavascript })
            // Added last, so the config script runs after all plugin scripts. A missing config
            // gives null here, which filterNotNull drops.
            injectedJavascriptList.add(configStore.config?.injectedJavascript)

            injectedJavascriptList.filterNotNull().forEach { javascriptToInject ->
                webView.evaluateJavascript(javascriptToInject, null)
            }
        }
    }
}
