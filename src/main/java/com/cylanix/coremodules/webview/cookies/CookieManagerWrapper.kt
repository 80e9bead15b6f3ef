package com.cylanix.coremodules.webview.cookies

import android.webkit.CookieManager

internal class CookieManagerWrapper : ICookieManagerWrapper {
    /**
     * CookieManager gives "a=1; b=2"; each pair is split at its first "=".
     */
    override fun getCookies(domain: String): Map<String, String> =
        CookieManager.getInstance().getCookie(domain)
            ?.split(";")
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            ?.associate { it.substringBefore("=") to it.substringAfter("=", "") }
            ?: emptyMap()

    override fun setCookie(domain: String, cookie: String) {
        CookieManager.getInstance().setCookie(domain, cookie)
    }
}
