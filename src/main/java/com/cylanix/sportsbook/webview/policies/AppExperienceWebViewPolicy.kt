/*
 * Reads a version cookie on whitelisted pages and redirects state-selector links through the bus.
 * When a page starts on a host that matches a configured whitelisted domain, it looks up that
 * URL's cookies for a non-blank version value. It stops the WebView when the value is "2", then
 * posts the version, or a placeholder if none is found. A navigation to a whitelisted host that
 * begins with "account.sportsbook." is cancelled and posted again as a LoadUrl carrying an extra
 * app-support header entry. Both paths use the same host-to-domain matching against the configured
 * list.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView
import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.tools.UrlObject
import com.cylanix.sportsbook.events.LoadUrl
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager

class AppExperienceWebViewPolicy(
    private val bus: EventBus,
    private val configProvider: ConfigProvider,
    private val cookieManager: SportsBookCookieManager
) : WebViewPolicy {
    override fun onPageStarted(view: WebView?, url: String?) {
        // Null or non-whitelisted URLs post nothing, so subscribers only hear versions from
        // matching hosts.
        url?.takeIf { isWhitelistedUrl(it) }?.let { sportsbookUrl ->
            val versionCookie = cookieManager.getCookieList(sportsbookUrl)
                .find {
                    it.name == X_SPORTSBOOK_VERSION &&
                        !it.value.isNullOrBlank()
                }

            // A missing cookie, or one whose only value is blank, falls back to UNKNOWN_VERSION
            // instead of skipping the post.
            val version = versionCookie?.value ?: UNKNOWN_VERSION
                if(version == X_SPORTSBOOK_VERSION_WIO) {
                    view?.stopLoading()
                }
            // Posted even after stopLoading, so listeners still receive the version that caused
            // the stop.
            bus.post(SportsbookVersionAvailable(version))
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let {
            if (isStateSelectorUrl(it)) {
                bus.post(
                    LoadUrl(
                        it,
                        mapOf(
                            X_SPORTSBOOK_APP_SUPPORT to APP_SUPPORT_VERSION
                        )
                    )
                )
                // Returning true stops the WebView from loading the URL itself; the load is left
                // to whatever handles LoadUrl on the bus.
                return true
            }
        }
        return false
    }

    private fun isStateSelectorUrl(url: String) : Boolean {
        return UrlObject.parse(url).hostComponent?.let {
            // Both checks must pass, so an "account.sportsbook." host outside the whitelist still
            // loads normally.
            isWhitelistedUrl(url) && it.startsWith("account.sportsbook.", true)
        } ?: false
    }

    private fun isWhitelistedUrl(url: String) : Boolean {
        val host = UrlObject.parse(url).hostComponent
        return host?.let { urlHost ->
            val trimmedDomains = configProvider.whitelistedDomains()
            trimmedDomains.any { domain -> hostMatchesDomain(urlHost, domain) }
        } ?: false
    }

    /**
     * Whitespace and one leading dot are stripped, so ".site.com" matches "site.com" and
     * "a.site.com" but not "badsite.com"; a blank entry matches nothing.
     */
    private fun hostMatchesDomain(host: String, domain: String): Boolean {
        val normalizedDomain = domain.trim().removePrefix(".")
        if (normalizedDomain.isEmpty()) return false
        return host.equals(normalizedDomain, true) ||
            host.endsWith(".$normalizedDomain", true)
    }
    companion object {
        const val X_SPORTSBOOK_APP_SUPPORT = "X-Sportsbook-App-Support-V2"
        const val X_SPORTSBOOK_VERSION = "X-Sportsbook-Version"
        const val X_SPORTSBOOK_VERSION_WIO = "2"
        const val UNKNOWN_VERSION = "UNKNOWN_VERSION"
        const val APP_SUPPORT_VERSION = "true"
    }
}
