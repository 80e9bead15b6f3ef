/*
 * Decides whether a URL is blocked by matching it against the app config's block list plus every
 * plugin's block list, using the regex helper. On a match it notifies listeners: the config-level
 * callback first, then only those plugins whose own patterns matched.
 */
package com.cylanix.coremodules.webview.urlblocking

import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal
import com.cylanix.coremodules.webview.utils.IRegexHelper

internal class UrlBlockingUseCase(
    private val coreWebViewConfigStore: ICoreWebViewConfigStore,
    private val regexHelper: IRegexHelper,
    private val pluginRegistry: ICoreWebViewPluginRegistryInternal,
    private val webView: ICoreWebView,
): IUrlBlockingUseCase {

    override fun isUrlBlocked(parsedUrl: String): Boolean {
        // A missing config or a null list counts as an empty list, and plugins with a null list
        // add nothing, so with no patterns anywhere nothing is blocked.
        val urlBlockList = coreWebViewConfigStore.config?.urlBlockList ?: listOf()
        val pluginUrlBlockList = pluginRegistry.getPlugins().mapNotNull { it.urlBlockList }.flatten()
        val cummulativeUrlBlockList = urlBlockList + pluginUrlBlockList
        val blocked = regexHelper.doesStringMatchPatterns(parsedUrl, cummulativeUrlBlockList)

        if (blocked) {
            // The config callback fires for every block, including one caused only by a plugin
            // pattern.
            coreWebViewConfigStore.config?.onUrlBlocked?.invoke(parsedUrl)

            // For plugin specific url blocking's, only run `onUrlBlocked` implementations on the specific plugin known to have blocked the url
            val blockingPlugins = pluginRegistry.getPlugins().filter { plugin ->
                regexHelper.doesStringMatchPatterns(parsedUrl, plugin.urlBlockList ?: listOf())
            }
            // Each blocking plugin's own list is matched again here, so a plugin is told only
            // about URLs it caught itself. It receives the web view along with the URL, and a null
            // callback is skipped.
            blockingPlugins.map { it.onUrlBlocked }
                .forEach { it?.invoke(webView, parsedUrl) }
        }

        return blocked
    }
}
