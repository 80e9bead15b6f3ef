/*
 * Builds an AmplitudeUM when invoked, wiring in the CoreIoC and plugin registry instances and a
 * new CookiesPlugin.
 */
package com.cylanix.libs.amplitudeum

import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry

internal object AmplitudeUMInstanceInitializer : () -> AmplitudeUM {
    override fun invoke() = AmplitudeUM(
        coreIoC = CoreIoC.instance,
        webViewPluginRegistry = CoreWebViewPluginRegistry.instance,
        cookiesPlugin = CookiesPlugin()
    )
}
