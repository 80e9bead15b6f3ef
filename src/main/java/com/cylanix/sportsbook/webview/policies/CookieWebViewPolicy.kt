package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView
import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import okhttp3.Cookie
import java.net.URI

class CookieWebViewPolicy(
    private val sportsBookCookieManager: SportsBookCookieManager,
    private val authProvider: AuthProvider,
    private val configProvider: ConfigProvider
) : WebViewPolicy {

    init {
        // Runs during construction, so configProvider must already provide the starting URL and
        // the domain list.
        applyCookieForDomain(configProvider.startingUrl())
    }

    private fun applyCookieForDomain(url: String?) {
        url?.let {
            val matchingDomains = extractDomainFromHost(url)
                .let { host ->
                    configProvider.whitelistedDomains().filter { hostMatchesDomain(host, it) }
                        .map { it.trim().removePrefix(".") }
                }
            // A URL that cannot be parsed yields an empty host, which matches no domain, so
            // nothing is written.
            if(matchingDomains.isNotEmpty()) {
                matchingDomains.forEach { domain ->
                    sportsBookCookieManager.setCookies(
                        url,
                        arrayOf(
                            Cookie.Builder()
                                .domain(domain)
                                .name(AUTH_CLIENT_KEY)
                                .value(authProvider.clientToken())
                                .build(),
                            Cookie.Builder()
                                .domain(domain)
                                .name("renderMode")
                                .value("Webview")
                                .build()
                        )
                    )
                }
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        super.onPageStarted(view, url)
        applyCookieForDomain(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The interface default returns false, so this policy never cancels a navigation and uses
        // the hook only to set cookies early.
        val superResult = super.shouldOverrideUrlLoading(view, url)
        applyCookieForDomain(url)
        return superResult
    }

    private fun hostMatchesDomain(host: String, domain: String): Boolean {
        val normalizedDomain = domain.trim().removePrefix(".")
        if (normalizedDomain.isEmpty()) return false
        return host.equals(normalizedDomain, true) ||
            host.endsWith(".$normalizedDomain", true)
    }

    private fun extractDomainFromHost(url: String) : String {
        val host = try {
            URI(url).host ?: ""
        } catch (e: Exception) {
            ""
        }
        return if(host.startsWith("www.")) {
            host.substring(4)
        } else {
            host
        }
    }
    private companion object {
        const val AUTH_CLIENT_KEY = "Client-Id"
    }
}
