/*
 * Resolves a URL to an absolute one. Inputs with a scheme or a leading // pass through unchanged,
 * and others are built from the configured environment's scheme, app domain host and optional path
 * prefix.
 */
package com.cylanix.coremodules.webview

import com.cylanix.coremodules.webview.config.getHost
import com.cylanix.coremodules.webview.config.getPathPrefix
import com.cylanix.coremodules.webview.config.getScheme
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider

class UrlParser(
    private val coreConfigProvider: ICoreConfigProvider
) : IUrlParser {
    override fun parseUrl(url: String): String {
        return if (urlIsAbsolute(url).not()) {
            constructAbsoluteUrl(url)
        } else {
            url
        }
    }

    private fun urlIsAbsolute(url: String): Boolean {
        // "://" must come after at least one character, so "://x" is treated as relative, while a
        // leading "//" counts as absolute.
        return url.indexOf("://") > 0 || url.indexOf("//") == 0
    }

    private fun constructAbsoluteUrl(relativeUrl: String): String {
        // Without a core config the result is an empty string, not the relative input.
        val config = coreConfigProvider.config ?: return ""
        val environment = config.environment
        val scheme = environment.getScheme()
        val host = config.appDomain.getHost(environment)
        val pathPrefix = environment.getPathPrefix()

        val absoluteUrl = StringBuilder().append(scheme).append("://").append(host)

        if (!pathPrefix.isNullOrEmpty()) {
            absoluteUrl.append("/").append(pathPrefix)
        }

        return if (relativeUrl.indexOf("/") == 0) {
            absoluteUrl.append(relativeUrl).toString()
        } else {
            absoluteUrl.append("/").append(relativeUrl).toString()
        }
    }
}
