/*
 * Forwards each WebView callback to a fixed list of policies in constructor order, so one
 * composite object can stand in for several policies. Lifecycle and error callbacks reach every
 * policy in that list.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView

class MultiWebViewPolicy(
    private vararg val policies: WebViewPolicy
): WebViewPolicy {
    override fun interceptedRequest(url: String?) {
        // The interface default is a no-op; the loop below does the forwarding.
        super.interceptedRequest(url)
        policies.forEach { it.interceptedRequest(url) }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        policies.forEach { it.onPageFinished(view, url) }
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        policies.forEach { it.onPageStarted(view, url) }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int?,
        failingUrl: String?,
        errorDefinition: String?,
        isForMainFrame: Boolean?,
        isRedirect: Boolean?,
        hasGesture:Boolean?
    ) {
        policies.forEach {
            it.onReceivedError(view, errorCode, failingUrl, errorDefinition, isForMainFrame, isRedirect, hasGesture)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // When one policy returns true, || short-circuits, so later policies are not asked and
        // their side effects, such as cookie refresh or registration detection, are skipped.
        return policies.fold(false) { accumulator, policy ->
            accumulator || policy.shouldOverrideUrlLoading(view, url)
        }
    }
}
