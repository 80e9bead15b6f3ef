/*
 * Web view policy for the account and wallet pages that works on cookies and on the configured
 * starting URL. Intercepted requests are checked for a geo-IP country cookie outside the allowed
 * list, and at most one restriction event is posted per instance. When the starting URL begins
 * loading, the app-source and region cookies are set for its host. Navigation to that URL is
 * redirected through a LoadUrl event.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView

import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.events.LoadUrl
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank

import java.net.URL
import java.util.Locale

import okhttp3.Cookie

class AccountAndWalletWebViewPolicy(private val sportsBookCookieManager: SportsBookCookieManager, private val configProvider: ConfigProvider, private val stateStore: IStateStore, private val bus: StickyEventBus) : WebViewPolicy {

    /**
     * Becomes true only once a disallowed country has been posted, after which every later request
     * skips the cookie scan. Allowed countries leave it false, so the scan runs again on each
     * request.
     */
    private var geoIpCountrySaved = false

    private fun getAppSourceCookie(url: String): Cookie {
        return Cookie.Builder()
                .domain(URL(url).host)
                .name("appSource")
                .value("sportsbook")
                .build()
    }

    private fun getRegionCookie(url: String, state:String): Cookie {
        return Cookie.Builder()
                .domain(URL(url).host)
                .name("X-Sportsbook-Region")
                .value(state.lowercase(Locale.US))
                .build()
    }

    override fun interceptedRequest(url: String?) {
        if (url != null && geoIpCountrySaved.not()) {
            // The value is uppercased before comparing, so us passes as US. A blank value is
            // ignored, while gb becomes GB and triggers the event.
            sportsBookCookieManager.getCookieList(url).forEach { item ->
                if (item.name == "X-Geoip-Region-Country" && item.value.uppercase().isNotNullOrBlank() && item.value.uppercase() !in ALLOWED_GEO_IP_COUNTRY_CODES) {
                    bus.post(RestrictNonUSAccessEvent)
                    geoIpCountrySaved = true
                    return
                }
            }
        }
    }

    override fun onPageFinished(view: WebView?, s: String?) {
        super.onPageFinished(view, s)
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        super.onPageStarted(view, url)
        var updatedUrl = url

        if (updatedUrl != null && updatedUrl == configProvider.startingAwUrl()) {
            // This branch runs only when the state is null, so the logged "state" entry is always
            // "false".
            if (stateStore.state == null) {
                AppMonitor.getInstance().logEvent("Reaching casino without state", mutableMapOf("state" to (stateStore.state != null).toString(), "url" to updatedUrl), HandlingHint.DIAGNOSTIC)
            }

            // Both cookies are scoped to the URL's host; for example, state NJ gives
            // X-Sportsbook-Region=nj and appSource=sportsbook. No cookies are set without a state.
            stateStore.state?.let { stateCode ->
                sportsBookCookieManager.setCookies(updatedUrl, arrayOf(getAppSourceCookie(updatedUrl), getRegionCookie(updatedUrl, stateCode)))
            }
        }
    }

    override fun onReceivedError(view: WebView?, integer: Int?, s: String?, s1: String?, b: Boolean?, b1: Boolean?, b2: Boolean?) {
        super.onReceivedError(view, integer, s, s1, b, b1, b2)
    }

    /**
     * Cleared only on an NJ launch, so other states leave it true, and a later NJ launch still
     * gets the parameter once per instance.
     */
    private var firstCasinoLaunch = true

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A missing state becomes an empty string, which can never match NJ.
        val state = stateStore.state ?: ""

        if (url == configProvider.startingAwUrl()) {
            var newUrl = url
            // The first NJ hit turns the starting URL into <start>?fromSportsbook=true; later hits
            // post the bare URL. In both cases the navigation is consumed and handed to the
            // LoadUrl handler.
            if (firstCasinoLaunch && state == "NJ") {
                firstCasinoLaunch = false
                newUrl += "?fromSportsbook=true"
            }
            bus.post(LoadUrl(newUrl))
            return true
        }
        return false
    }
}
