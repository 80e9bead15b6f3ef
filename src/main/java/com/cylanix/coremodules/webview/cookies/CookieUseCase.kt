/*
 * Reads and writes cookies on the cookie domain derived from the current config, through the
 * cookie manager wrapper. Without a config, reads give an empty map and writes do nothing.
 */
package com.cylanix.coremodules.webview.cookies

import com.cylanix.coremodules.webview.config.getCookieDomain
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider

internal class CookieUseCase(
    private val coreConfigProvider: ICoreConfigProvider,
    private val cookieManagerWrapper: ICookieManagerWrapper
) : ICookieUseCase {
    override var cookies: Map<String, String>
        get() {
            return coreConfigProvider.getConfig()?.run {
                val cookieDomain = appDomain.getCookieDomain(environment)
                cookieManagerWrapper.getCookies(cookieDomain)
            } ?: mapOf()
        }
        set(cookies) {
            coreConfigProvider.getConfig()?.run {
                val cookieDomain = appDomain.getCookieDomain(environment)
                // Each write sets this marker first, even when the map is empty.
                cookieManagerWrapper.setCookie(cookieDomain, "renderMode=Webview")
                cookies.forEach {
                    // Blank values get Max-Age=-1, so that cookie is expired instead of stored
                    // empty.
                    val forceExpiry = if (it.value.isBlank()) "; Max-Age=-1" else ""
                    cookieManagerWrapper.setCookie(cookieDomain, "${it.key}=${it.value}$forceExpiry")
                }
            }
        }
}
