package com.cylanix.libs.amplitudeum

import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry

/**
 * Holds the Amplitude ids JS reports and hands them to web views as cookies through its plugin,
 * which it adds to the registry once, when the shared instance is built.
 */
class AmplitudeUM internal constructor(
    coreIoC: ICoreIoC,
    webViewPluginRegistry: ICoreWebViewPluginRegistry,
    private val cookiesPlugin: ICookiesPlugin
) : ISessionRepository, IDeviceRepository {

    init {
        webViewPluginRegistry.add(cookiesPlugin)
    }

    override fun setSessionId(sessionId: String) {
        cookiesPlugin.setSessionId(sessionId)
    }

    override fun setDeviceId(deviceId: String) {
        cookiesPlugin.setDeviceId(deviceId)
    }

    companion object {
        val instance: AmplitudeUM by lazy(AmplitudeUMInstanceInitializer)
    }
}
