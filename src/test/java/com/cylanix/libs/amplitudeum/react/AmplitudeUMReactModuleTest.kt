package com.cylanix.libs.amplitudeum.react

import android.app.Application
import com.cylanix.coremodules.config.react.JsSide
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmplitudeUMReactModuleTest {
    @Test
    fun idsFromJsBecomeWebViewCookies() {
        val module = AmplitudeUMReactPackage().createNativeModules(JsSide(RuntimeEnvironment.getApplication()))
            .single() as AmplitudeUMReactModule
        module.setDeviceId("device-7")
        module.setSessionId("1700000000000")

        val plugin = (CoreWebViewPluginRegistry.instance as ICoreWebViewPluginRegistryInternal).getPlugins()
            .single { it.id == "cylanix/amplitude/cookies" }
        assertEquals(mapOf("amp_device_id" to "device-7", "amp_session_id" to "1700000000000"), plugin.cookies)
    }
}
