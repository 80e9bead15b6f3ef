/*
 * Forwards WebView navigation callbacks to ICoreWebViewClientHandler, passing only the arguments
 * the handler uses. Both the deprecated and the request-based overloads for errors and URL
 * overrides are routed to it.
 */
package com.cylanix.coremodules.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CoreWebViewClient(
    private val coreWebViewClientHandler: ICoreWebViewClientHandler,
) : WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        coreWebViewClientHandler.doUpdateVisitedHistory(view)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        coreWebViewClientHandler.onPageFinished(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The base implementation runs before the handler sees the page start.
        super.onPageStarted(view, url, favicon)
        coreWebViewClientHandler.onPageStarted(view, url)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // Legacy error path, which passes only the code and description.
        coreWebViewClientHandler.onReceivedError(errorCode, description)
    }

    @Deprecated("see super class")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL becomes an empty string so it fits the handler's non-null parameter;
        // returning true cancels the load.
        return coreWebViewClientHandler.shouldOverrideUrlLoading(url.orEmpty())
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        coreWebViewClientHandler.onReceivedError(request, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or URL also yields an empty string, so blocking checks see "" rather than
        // null.
        val url = request?.url?.toString().orEmpty()
        return coreWebViewClientHandler.shouldOverrideUrlLoading(url)
    }
}
