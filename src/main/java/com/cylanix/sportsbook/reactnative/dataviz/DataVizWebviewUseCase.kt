/*
 * Keeps the config and source set on the view, and once both are present with a non-blank source,
 * it writes cookies and then has the view load the source. Cookies go to each domain in a fixed
 * list: optional session clearing, a render-mode marker, session tokens, custom pairs and region,
 * followed by a flush. It also relays load errors and fullscreen changes from the web clients to
 * the view's callback. Every call into the view goes through a weak reference and does nothing
 * once the view is gone.
 */
package com.cylanix.sportsbook.reactnative.dataviz

import android.webkit.CookieManager
import com.cylanix.sportsbook.reactnative.dataviz.config.DataVizWebviewConfig
import com.cylanix.sportsbook.reactnative.dataviz.config.SessionData
import com.cylanix.sportsbook.reactnative.dataviz.tools.UserAgentFactory
import java.lang.ref.WeakReference

class DataVizWebviewUseCase internal constructor(
    private val webView: WeakReference<DataVizWebview>,
    private val cookieManager: CookieManager,
    private val userAgentFactory: UserAgentFactory,
) {
    /**
     * Every cookie this class writes or clears is applied to each domain in this list.
     */
    private val cookieDomains = arrayOf(
        "site.example",
        "site-test1.example",
        "site-test2.example",
        "site-test3.example",
        "site-test4.example",
    )

    var config: DataVizWebviewConfig? = null
        set(value) {
            field = value
            // Navigation posts its load through a coroutine, so when this runs on the UI thread,
            // the user agent set on the next line is in place before `loadUrl` runs.
            navigateIfReady()
            webView.get()?.setUserAgent(userAgentFactory.get(field))
        }

    var source: String? = null
        set(value) {
            field = value
            // Either property can be set first, and navigation starts when the second one arrives.
            // Setting config again later reloads the page.
            navigateIfReady()
        }

    private fun clearSessionCookiesForDomain(domain: String) {
        // `getCookie` returns null when the domain has no cookies. The checks below are plain
        // substring matches on the whole cookie header string.
        val cookie = cookieManager.getCookie(domain) ?: return

        if (cookie.contains("X-Login-Token")) {
            // A cookie is cleared by writing the same name with an empty value, not by removing
            // it.
            cookieManager.setCookie(domain, "X-Login-Token=")
        }
        if (cookie.contains("X-Auth-Token")) {
            cookieManager.setCookie(domain, "X-Auth-Token=")
        }
        if (cookie.contains("Session-ID")) {
            cookieManager.setCookie(domain, "Session-ID=")
        }
    }

    private fun clearSessionStateCookies() {
       cookieDomains.forEach { domain ->
           clearSessionCookiesForDomain(domain)
       }
    }

    private fun navigateIfReady() {
        val config = config
        val source = source
        // For example, a source of "  " with a config present is blank, so nothing is written and
        // nothing is loaded.
        if (config != null && source != null && source.isNotBlank()) {
            processConfig()
            webView.get()?.navigateToUrl(source)
        }
    }

    private fun processConfig() {
        val config = config ?: return

        // Clearing happens first, so session values written in the loop below replace the cleared
        // ones rather than being wiped.
        if (config.clearState) {
            clearSessionStateCookies()
        }

        cookieDomains.forEach { cookiesDomain ->
            cookieManager.setCookie(cookiesDomain, "renderMode=Webview")
            processSessionData(config, cookiesDomain)
            processCustomCookies(config, cookiesDomain)
            processRegion(config, cookiesDomain)
        }
        // Persists the cookies to storage before `navigateIfReady` starts the page load.
        cookieManager.flush()

        webView.get()?.enableScroll(config.scrollEnabled)
        webView.get()?.enableTouchInterception(config.touchInterceptionEnabled)
    }

    private fun processCustomCookies(
        config: DataVizWebviewConfig,
        cookieDomain: String,
    ) {
        for ((key, value) in config.cookies) {
            // Each pair is written as raw "key=value", with no encoding. A value containing ";"
            // would therefore add cookie attributes.
            cookieManager.setCookie(cookieDomain, "$key=$value")
        }
    }

    private fun processRegion(
        config: DataVizWebviewConfig,
        cookieDomain: String,
    ) {
        // When no region is given, no region cookies are written, and any existing ones stay as
        // they are.
        val region = config.region ?: return

        cookieManager.setCookie(cookieDomain, "X-Region=$region")
        cookieManager.setCookie(cookieDomain, "X-Sportsbook-Region=$region")
    }

    private fun processSessionData(
        config: DataVizWebviewConfig,
        cookieDomain: String,
    ) {
        val session: SessionData = config.sessionData ?: return

        // Only fields that are not null are written. A missing field leaves whatever cookie
        // already exists, unless `clearState` cleared it first.
        session.id?.let { cookieManager.setCookie(cookieDomain, "X-Auth-Token=$it") }
        session.loginToken?.let { cookieManager.setCookie(cookieDomain, "X-Login-Token=$it") }
        session.sessionId?.let { cookieManager.setCookie(cookieDomain, "Session-ID=$it") }
    }

    fun onError(code: Int, reason: String?) {
        // Called by the web client on load failure, and forwarded only if the view and its
        // callback are still present.
        webView.get()?.callback?.loadError(code, reason)
    }

    fun onFullscreen(enabled: Boolean) {
        webView.get()?.callback?.fullscreenEngaged(enabled)
        // true moves the screen to landscape and false back to portrait.
        webView.get()?.requestOrientationChange(enabled)
    }

    companion object
}
