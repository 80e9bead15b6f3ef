/*
 * Lets a caller hook into web view navigation, error, SSL, resource loading and file chooser
 * events by overriding only the methods it needs. The deprecated and current overloads of
 * onReceivedError and shouldOverrideUrlLoading are separate hooks, so overriding one form does not
 * cover the other. The value-returning hooks default to the WebViewClient meanings that keep
 * normal loading in place.
 */
package com.cylanix.android.awwebview.policies

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * Hooks for web view client and chrome client callbacks; every hook has a no-op default.
 */
interface IWebViewPolicy {
    /**
     * see [WebViewClient.doUpdateVisitedHistory]
     */
    fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {}

    /**
     * see [WebViewClient.onReceivedError]
     */
    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {}

    /**
     * see [WebViewClient.onReceivedError]
     */
    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {}

    /**
     * see [WebViewClient.onReceivedHttpError]
     */
    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {}

    /**
     * see [WebViewClient.onReceivedSslError]
     */
    fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {}

    /**
     * see [WebViewClient.shouldInterceptRequest]
     */
    fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Null follows the WebViewClient meaning of letting the web view fetch the resource
        // itself; returning a response serves that content instead.
        return null
    }

    /**
     * see [WebViewClient.shouldOverrideUrlLoading]
     */
    fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        // False follows the WebViewClient meaning of letting the web view load the request; true
        // marks the navigation as handled by the app.
        return false
    }

    /**
     * see [WebViewClient.shouldOverrideUrlLoading]
     */
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    fun shouldOverrideUrlLoading(url: String?): Boolean {
        // Only the URL string arrives here, so a policy cannot see the method, headers or redirect
        // flag that the request form exposes.
        return false
    }

    /**
     * see [WebChromeClient.onShowFileChooser]
     */
    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri?>?>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
    }
}
