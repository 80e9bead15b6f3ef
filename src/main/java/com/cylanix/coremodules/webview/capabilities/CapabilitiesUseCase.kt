package com.cylanix.coremodules.webview.capabilities

import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal

/**
 * Stringifies and retrieves the enabled capabilities available in the WebView.
 *
 * @property pluginRegistry The plugin registry from where the [ICoreWebViewPlugin] capabilities will be pulled.
 * @property configStore The store holding all current initialized capabilities from the [CoreWebViewConfig].
 */
internal class CapabilitiesUseCase(private val pluginRegistry: ICoreWebViewPluginRegistryInternal, private val configStore: ICoreWebViewConfigStore) : ICapabilitiesUseCase {

    /**
     * Stringifies a capability to match the contract for the web.
     *
     * @param capability The capability to be stringified.
     */
    private fun stringify(capability: Capability): String {
        // Relies on List.toString, so methods [open, close] become ["open", "close"]. Method names
        // are not escaped.
        val stringifiedMethods = capability.methods.map { "\"${it}\"" }.toString()
        // Version is emitted unquoted, as a JSON number.
        val version = """"version": ${capability.version}, """
        val topic = """"topic": "${capability.topic}", """
        val methods = """"methods": ${stringifiedMethods}"""

        return """{ $version$topic$methods }"""
    }

    /**
     * Retrieves the full list of enabled capabilities present in the WebView, both plugins and config ones.
     *
     * @return The enabled capabilities of this WebView.
     */
    override fun getCapabilities(): String {
        // Plugins whose capabilities are null contribute nothing.
        val pluginsCapabilities = pluginRegistry.getPlugins().flatMap { it.capabilities ?: listOf() }
        val configCapabilities = configStore.config?.capabilities ?: setOf()
        val allCapabilities = pluginsCapabilities + configCapabilities

        // Topics must be unique across plugins and config together. Any repeat, even an identical
        // capability, throws below.
        val methodsOfSameTopic = allCapabilities.groupBy({ it.topic }, { it })
        val hasSameTopic = methodsOfSameTopic.values.any { it.size > 1 }

        if (hasSameTopic) {
            throw IllegalArgumentException("[CoreWebView] Attempted to add a capability with the same topic but it was already added.")
        }

        // Joined by List.toString as [{ ... }, { ... }]; with no capabilities this is [].
        return allCapabilities.map { stringify(it) }.toString()
    }
}
