/*
 * Posts every non-null URL that starts loading as a ProductMatchingUrlChange event and leaves
 * navigation untouched.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView
import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.flows.ProductMatchingUrlChange

class ProductMatchingWebViewPolicy(
    private val bus: EventBus
) : WebViewPolicy {
    override fun onPageStarted(view: WebView?, url: String?) {
        url?.let { bus.post(ProductMatchingUrlChange(it)) }
    }
}
