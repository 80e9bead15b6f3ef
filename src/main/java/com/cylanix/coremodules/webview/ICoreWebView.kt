/*
 * Contract for a web view that takes config and source, runs scripts and exposes cookies.
 */
package com.cylanix.coremodules.webview

import com.cylanix.coremodules.webview.config.CoreWebViewConfig

interface ICoreWebView {
    var config: CoreWebViewConfig?

    fun setSource(source: String?)

    fun executeJavascript(script: String)

    fun getCookies(): Map<String, String>
}
