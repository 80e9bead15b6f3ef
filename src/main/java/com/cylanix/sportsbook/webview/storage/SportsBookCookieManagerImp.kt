package com.cylanix.sportsbook.webview.storage

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class SportsBookCookieManagerImp(private val cookieManager: CookieManager) : SportsBookCookieManager {
    /** The cookies the web views would send to [url]; none for a URL that isn't http(s). */
    override fun getCookieList(url: String): List<Cookie> {
        val httpUrl = url.toHttpUrlOrNull() ?: return emptyList()
        return cookieManager.getCookie(url)?.split(";")?.mapNotNull { Cookie.parse(httpUrl, it.trim()) }.orEmpty()
    }

    override fun setCookies(url: String, cookies: Array<Cookie>) {
        cookies.forEach { cookieManager.setCookie(url, it.toString()) }
        cookieManager.flush()
    }

    override fun clearCookies() {
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }
}
