/*
 * Builds the CorePx object graph. One cookies plugin, converter and event logger are shared by
 * BasePx, PxCache and CorePx, and NoOpPx is given to the cache beside BasePx.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class CorePxFactory() {
    companion object {
        fun newCorePx(): CorePx {
            val ioc = CoreIoC.instance
            val registry = CoreWebViewPluginRegistry.instance
            val logger = EventLogger()
            val appIdConverter = ConvertToAppId()
            val scope = CoroutineScope(Dispatchers.Default)
            val wrapper = PxWrapper()
            val cookiesPlugin = CookiesPlugin()
            // BasePx gets its own IO-dispatcher scope, while the cache and CorePx share the
            // Default-dispatcher scope.
            val basePx = BasePx(ioc, cookiesPlugin, wrapper, appIdConverter, logger, CoroutineScope(Dispatchers.IO))
            val cache = PxCache(ioc, cookiesPlugin, scope, basePx, NoOpPx(), appIdConverter, logger)
            return CorePx(ioc, registry, cookiesPlugin, scope, cache, logger.events)
        }
    }
}
