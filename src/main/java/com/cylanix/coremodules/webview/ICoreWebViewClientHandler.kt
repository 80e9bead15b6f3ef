/*
 * Callbacks a web view client forwards: page start and finish, load errors in both code-based and
 * request-based form, URL override decisions and history updates.
 */
package com.cylanix.coremodules.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

interface ICoreWebViewClientHandler {
    fun onPageStarted(view: WebView?, url: String?)

    fun onPageFinished(url: String?)

    @Deprecated("Deprecated in Java")
    fun onReceivedError(errorCode: Int, description: String?)

    fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?)

    fun shouldOverrideUrlLoading(url: String): Boolean

    fun doUpdateVisitedHistory(view: WebView?)
}
