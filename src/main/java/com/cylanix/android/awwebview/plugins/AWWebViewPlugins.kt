/*
 * Keeps one lazily created registry of plugin factories; each resolvePlugins call invokes every
 * factory with the given bridge, producing new plugins.
 */
package com.cylanix.android.awwebview.plugins

class AWWebViewPlugins private constructor() {
    private val pluginFactories = mutableListOf<(IJavaScriptBridge) -> IAWWebViewPlugin>()

    internal fun resolvePlugins(jsBridge: IJavaScriptBridge): List<IAWWebViewPlugin> {
        return pluginFactories.map { factory -> factory(jsBridge) }
    }

    companion object {
        val instance: AWWebViewPlugins by lazy { AWWebViewPlugins() }
    }
}
