/*
 * Builds the WebView user agent from the platform default, a fixed app token and an optional
 * partial string taken from the config.
 */
package com.cylanix.sportsbook.reactnative.dataviz.tools

import com.cylanix.sportsbook.reactnative.dataviz.config.DataVizWebviewConfig

internal class UserAgentFactory(private val defaultUserAgent: String) {
    fun get(config: DataVizWebviewConfig?): String {
        val userAgent = StringBuilder()
        val additionalUserAgent =
            config?.partialUserAgent?.trim()

        userAgent.append(defaultUserAgent + " SBK-Android/2.110.4")

        // With a null config, or a blank partial value, the result is only the default plus the
        // app token.
        if (!additionalUserAgent.isNullOrBlank()) {
            userAgent.append(" $additionalUserAgent")
        }
        return userAgent.toString()
    }
}
