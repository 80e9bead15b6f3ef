/*
 * Defines optional WebView callback hooks; every method has a do-nothing default, so
 * implementations override only the hooks they need.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView

interface WebViewPolicy {
    fun interceptedRequest(url: String?) {
        // NOOP
    }
    fun onPageStarted(view: WebView?, url: String?) {
    // NOOP
    }
    fun onPageFinished(view: WebView?, url: String?) {
        // NOOP
    }
    fun onReceivedError(
        view: WebView?,
        errorCode: Int?,
        failingUrl: String?,
        errorDefinition: String?= null,
        isForMainFrame: Boolean?=null,
        isRedirect: Boolean?=null,
        hasGesture:Boolean? =null
    ) {
        // NOOP
    }

    /**
     * False lets the WebView load the URL; true cancels it, and in the composite policy one true
     * is enough.
     */
    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // NOOP
        return false
    }
}
