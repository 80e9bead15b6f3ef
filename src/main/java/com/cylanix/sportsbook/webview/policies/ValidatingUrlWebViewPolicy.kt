/*
 * Cancels every navigation whose URL the injected validator rejects and lets valid URLs load
 * normally.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView
import com.cylanix.sportsbook.core.connectivity.NetworkUtil

class ValidatingUrlWebViewPolicy(private val urlValidator: NetworkUtil): WebViewPolicy {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return !urlValidator.isValidUrl(url)
    }
}
