package com.cylanix.coremodules.webview.injectedjs

import android.webkit.WebView

/**
 * Runs the plugins' and the config's scripts when a page starts loading.
 */
interface IInjectedJavascriptUseCase {
    fun pageLoading(view: WebView?)
}
