/*
 * Posts RegistrationCompleteIntercepted the first time navigation targets a URL containing
 * "registrationComplete.do", and never cancels that navigation. A flag suppresses repeats until
 * the next page finishes loading, which re-arms it.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView
import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.events.RegistrationCompleteIntercepted

class RegistrationCompleteWebViewPolicy(
    private val bus: StickyEventBus
) : WebViewPolicy {
    /**
     * Set on detection and cleared in onPageFinished; for example, two redirects to that URL
     * before a finish post only one event.
     */
    private var interceptedOnce: Boolean = false
    override fun onPageFinished(view: WebView?, url: String?) {
        interceptedOnce = false
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if(!interceptedOnce && urlIncludesRegistrationComplete(url)) {
            interceptedOnce = true
            bus.post(RegistrationCompleteIntercepted)
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    private fun urlIncludesRegistrationComplete(url: String?) : Boolean {
        return url?.let {
            it.contains("registrationComplete.do")
        } ?: false
    }
}
