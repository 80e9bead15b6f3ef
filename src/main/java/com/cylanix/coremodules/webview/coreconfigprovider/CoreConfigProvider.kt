package com.cylanix.coremodules.webview.coreconfigprovider

import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore

/**
 * The app's Config from CoreIoC, with the app domain replaced by the web view's own when its
 * config names one. Null while no ICoreConfig or Config is there.
 */
internal class CoreConfigProvider(
    private val coreIoC: ICoreIoC,
    private val configStore: ICoreWebViewConfigStore
) : ICoreConfigProvider {
    override fun getConfig(): Config? {
        val config = coreIoC.resolve(ICoreConfig::class.java)?.config ?: return null
        return configStore.getConfig()?.appDomain?.let { config.copy(appDomain = it) } ?: config
    }
}
