/*
 * Adds a device-profiling plugin to the web view plugin registry. When initialize runs, it reads
 * the core config from the IoC container and takes its context. It then builds an IAWTmx through
 * the injected factory and registers an AccountTmxPlugin that wraps it together with a JSONParser.
 * ICoreConfig must be registered and its context set before initialize is called, or
 * requireNotNull throws IllegalArgumentException.
 */
package com.cylanix.core.libs.accounttmx

import android.content.Context
import com.cylanix.android.awtmx.AWTmx
import com.cylanix.android.awtmx.IAWTmx
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry

internal class AccountTmx(
    private val pluginRegistry: ICoreWebViewPluginRegistry,
    private val ioc: ICoreIoC,
    private val awTmxFactory: (Context) -> IAWTmx
) : IAccountTmxOwner {
    /**
     * A getter, so the IoC lookup happens on each read rather than when the object is constructed.
     */
    private val coreConfig: ICoreConfig
        get() = requireNotNull(ioc.resolve(ICoreConfig::class.java)) {
            "Please ensure that ICoreConfig is registered on CoreIoC"
        }

    override fun initialize() {
        val context = requireNotNull(coreConfig.context) {
            "Please make sure to setContext on ICoreConfig"
        }

        val awTmx: IAWTmx = awTmxFactory(context)

        pluginRegistry.add(AccountTmxPlugin(awTmx, JSONParser()))
    }

    companion object {
        /**
         * The shared instance is created on first access from the global registry and IoC
         * container, and its factory builds a real AWTmx.
         */
        val instance by lazy {
            AccountTmx(
                CoreWebViewPluginRegistry.instance,
                CoreIoC.instance,
                { context -> AWTmx(context) }
            )
        }
    }
}
