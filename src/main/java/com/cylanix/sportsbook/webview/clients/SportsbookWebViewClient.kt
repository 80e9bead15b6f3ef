/*
 * Wraps WebViewClient and passes each page, error, request and URL-loading callback on to a single
 * WebViewPolicy. Lifecycle and error callbacks call super first and then the policy. URL-loading
 * callbacks ask the policy first and fall back to super only when it declines. Both the
 * string-based and the request-based overloads go through the same policy methods, so a policy
 * sees one shape whichever overload WebView calls.
 */
package com.cylanix.sportsbook.webview.clients

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.cylanix.sportsbook.webview.policies.WebViewPolicy

class SportsbookWebViewClient(private val policy: WebViewPolicy) : WebViewClient() {

    @Suppress("UNUSED_PARAMETER")
    override fun onPageFinished(view: WebView?,
                                url: String?) {
        super.onPageFinished(view, url)
        policy.onPageFinished(view, url)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onPageStarted(view: WebView?,
                               url: String?,
                               favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        policy.onPageStarted(view, url)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onReceivedError(view: WebView?,
                                 errorCode: Int,
                                 description: String?,
                                 failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // The arguments are reordered into the policy's (errorCode, failingUrl, description)
        // order. The main-frame, redirect and gesture details are not passed from this overload.
        policy.onReceivedError(view, errorCode, failingUrl, description)
    }

    /**
     * WebView calls this off the UI thread, so the policy's interceptedRequest runs there too. The
     * policy only observes the request; the returned response is super's, which by default lets
     * WebView load normally.
     */
    override fun shouldInterceptRequest(view: WebView?,
                                        request: WebResourceRequest?): WebResourceResponse? {
        policy.interceptedRequest(request?.url.toString())
        return super.shouldInterceptRequest(view, request)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun shouldOverrideUrlLoading(view: WebView?,
                                          url: String?): Boolean {
        // A true result from the policy consumes the navigation, and WebView does not load the URL
        // itself.
        return if (policy.shouldOverrideUrlLoading(view, url)) true
        else super.shouldOverrideUrlLoading(view, url)
    }

    override fun onReceivedError(view: WebView?,
                                 request: WebResourceRequest?,
                                 error: WebResourceError?) {
        // With a null request, url.toString() yields the text "null", not null.
        val url = request?.url.toString()
        super.onReceivedError(view, request, error)
        policy.onReceivedError(view = view, errorCode =  error?.errorCode, failingUrl = url, errorDefinition = error?.description.toString(), isForMainFrame = request?.isForMainFrame, isRedirect = request?.isRedirect, hasGesture = request?.hasGesture())
    }

    override fun shouldOverrideUrlLoading(view: WebView?,
                                          request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        return if (policy.shouldOverrideUrlLoading(view, url)) true
        else super.shouldOverrideUrlLoading(view, request)
    }

}
