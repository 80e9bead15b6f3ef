/*
 * Web view plugin that answers "get" requests on two topics: the full core configuration as a JSON
 * string, and the installation ID wrapped in a JSON object. Both look up ICoreConfig through the
 * IoC container on every request and cancel the caller's promise when it or the value is missing.
 * The installation ID is awaited in a coroutine on the injected scope.
 */
package com.cylanix.coremodules.webview

import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import com.cylanix.coremodules.webview.utils.toMap

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONObject

internal class CoreConfigPlugin(
    private val coreIoC: ICoreIoC,
    private val jsonCreator: IJSONCreator,
    private val coroutineScope: CoroutineScope
) : ICoreWebViewPlugin {

    private val getCoreConfigCapability by lazy {
        Capability(topic = "core-config", version = 1, methods = setOf("get"))
    }

    private val installationIdCapability by lazy {
        Capability(topic = "core-config/installation-id", version = 1, methods = setOf("get"))
    }

    override val id: String = "cylanix/core-webview/config"
    override val capabilities: Set<Capability> =
        setOf(getCoreConfigCapability, installationIdCapability)

    /**
     * Messages matching neither capability are ignored, and their promise is left pending.
     */
    override val onMessage: (ICoreWebView, String, String, String?, CompletableDeferred<String>?) -> Unit =
        { _, topic, method, _, promise ->
            if (isReceiver(getCoreConfigCapability, topic, method)) {
                resolveWithConfig(promise)
            } else if (isReceiver(installationIdCapability, topic, method)) {
                resolveWithInstallationId(promise)
            }
        }

    /**
     * The topic must match exactly and the method must be in the capability's set; the version is
     * not checked.
     */
    private fun isReceiver(
        capability: Capability,
        topic: String,
        method: String
    ): Boolean =
        capability.topic == topic && capability.methods.contains(method)

    /**
     * A missing ICoreConfig or null config cancels the promise; a null promise makes both branches
     * no-ops.
     */
    private fun resolveWithConfig(promise: CompletableDeferred<String>?) {
        coreIoC.resolve(ICoreConfig::class.java)?.config
            ?.let { promise?.complete(jsonCreator.createJSONString(it.toMap())) }
            ?: promise?.cancel("CoreConfig: Unable to resolve configuration.")
    }

    private fun resolveWithInstallationId(promise: CompletableDeferred<String>?) {
        val config = coreIoC.resolve(ICoreConfig::class.java)
        if (config == null) {
            promise?.cancel("ICoreConfig not found in CoreIoC")
            return
        }

        // For installation ID "abc" the promise completes with {"installationId":"abc"}, while a
        // null ID cancels it.
        coroutineScope.launch {
            val response = config.installationIdAsync.await()
            response?.let {
                val responseObj = JSONObject().put("installationId", it)
                promise?.complete(responseObj.toString())
            } ?: kotlin.run {
                promise?.cancel("CoreConfig: InstallationId has not been found")
            }
        }
    }
}
