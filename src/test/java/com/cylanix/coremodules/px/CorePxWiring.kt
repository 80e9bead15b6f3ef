package com.cylanix.coremodules.px

import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * CorePxFactory's wiring around the test's own container and registry, so that no test depends on
 * what the app-wide ones already hold.
 */
internal fun newCorePx(ioc: ICoreIoC): CorePx {
    val logger = EventLogger()
    val converter = ConvertToAppId()
    val scope = CoroutineScope(Dispatchers.Default)
    val cookiesPlugin = CookiesPlugin()
    val basePx = BasePx(ioc, cookiesPlugin, PxWrapper(), converter, logger, CoroutineScope(Dispatchers.IO))
    val cache = PxCache(ioc, cookiesPlugin, scope, basePx, NoOpPx(), converter, logger)
    return CorePx(ioc, CoreWebViewPluginRegistry(emptySet()), cookiesPlugin, scope, cache, logger.events)
}
