/*
 * Web view policy that catches navigation to airbridge-scheme URLs and posts them on the bus
 * instead of loading them. Its other callbacks only call the defaults.
 */
package com.cylanix.sportsbook.webview.policies

import android.net.Uri
import android.webkit.WebView

import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.core.tools.UriParser

class AirBridgeEventsInterceptorWebViewPolicy(private val bus: StickyEventBus, private val uri: UriParser) : WebViewPolicy {

    private fun urlSchemeIsAirBridge(url: String): Boolean {
        // A null parse gives the text "null", so the result is false; the scheme must equal
        // airbridge exactly.
        return uri.parse(url)?.scheme.toString() == "airbridge"
    }

    override fun interceptedRequest(url: String?) {
        super.interceptedRequest(url)
    }

    override fun onPageFinished(view: WebView?, s: String?) {
        super.onPageFinished(view, s)
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        super.onPageStarted(view, url)
    }

    override fun onReceivedError(view: WebView?, integer: Int?, s: String?, s1: String?, b: Boolean?, b1: Boolean?, b2: Boolean?) {
        super.onReceivedError(view, integer, s, s1, b, b1, b2)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL, or any other scheme such as https, returns false so that normal loading
        // continues.
        url?.let {
            if(urlSchemeIsAirBridge(it)) {
                bus.post(AirBridgeEventReceived(it))
                return true
            }
        }
        return false
    }
}
