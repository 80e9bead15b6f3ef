package com.cylanix.coremodules.webview

/**
 * Makes a source absolute, resolving a relative one against the configured web host.
 */
interface IUrlParser {
    fun parseUrl(url: String): String
}
