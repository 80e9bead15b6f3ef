package com.cylanix.sportsbook.reactnative.viewBridge.casino

import java.net.URI

/** Makes cookies for the URL last set. */
interface CookieFactory {
    fun setUrl(url: String)
    fun newCookies(vararg cookies: Pair<String, String>): Array<SimpleCookie>
}

/** Each cookie is set on the URL and scoped to its host. */
class DefaultCookieFactory : CookieFactory {
    private var url = ""

    override fun setUrl(url: String) {
        this.url = url
    }

    override fun newCookies(vararg cookies: Pair<String, String>): Array<SimpleCookie> {
        val domain = URI(url).host.orEmpty()
        return cookies.map { (key, value) -> SimpleCookie(key, value, url, domain) }.toTypedArray()
    }
}
