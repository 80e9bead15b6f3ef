package com.cylanix.sportsbook.webview.storage

import okhttp3.Cookie

/** The web views' cookies, read and written as OkHttp cookies. */
interface SportsBookCookieManager {
    fun getCookieList(url: String): List<Cookie>
    fun setCookies(url: String, cookies: Array<Cookie>)
    fun clearCookies()
}
