/*
 * Lets web view code report a finished URL load to plugins.
 */
package com.cylanix.coremodules.webview.plugins

interface IWebViewPluginFunctionCallbacks {
    fun onUrlLoaded(url: String)
}
