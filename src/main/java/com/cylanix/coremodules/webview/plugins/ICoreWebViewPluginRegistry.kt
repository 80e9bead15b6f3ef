package com.cylanix.coremodules.webview.plugins

/**
 * Where libraries register the plugins every CoreWebView consults.
 */
interface ICoreWebViewPluginRegistry {
    fun add(plugin: ICoreWebViewPlugin)
}
