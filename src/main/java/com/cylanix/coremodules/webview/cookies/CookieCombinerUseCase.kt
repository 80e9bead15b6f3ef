/*
 * Merges the cookie maps of plugins that supply one with the config cookies, then stores the
 * result through the cookie use case.
 */
package com.cylanix.coremodules.webview.cookies

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal

internal class CookieCombinerUseCase(
    private val cookieUseCase: ICookieUseCase,
    private val pluginRegistry: ICoreWebViewPluginRegistryInternal,
) : ICookieCombinerUseCase {
    override fun installCookies(configCookies: Map<String, String>) {
        val cookies = pluginRegistry.getPlugins()
            .mapNotNull { it.cookies }
            .fold(mutableMapOf<String, String>()) {
                    acc, pluginMap -> acc.apply {putAll(pluginMap)}
            }.apply { putAll(configCookies) }

        cookieUseCase.cookies = cookies
    }
}
