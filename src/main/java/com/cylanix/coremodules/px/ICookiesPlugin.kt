/*
 * A WebView plugin that can also be handed a vid string.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin

internal interface ICookiesPlugin : ICoreWebViewPlugin {
    fun setVid(vid: String)
}
