package com.cylanix.coremodules.webview.cookies

/**
 * The web view cookie jar, per cookie domain.
 */
internal interface ICookieManagerWrapper {
    fun getCookies(domain: String): Map<String, String>

    fun setCookie(domain: String, cookie: String)
}
