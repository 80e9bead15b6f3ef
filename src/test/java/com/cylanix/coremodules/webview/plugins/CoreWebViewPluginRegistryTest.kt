package com.cylanix.coremodules.webview.plugins

import android.app.Application
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class CoreWebViewPluginRegistryTest {
    private val view = object : ICoreWebView {
        override var config: CoreWebViewConfig? = null
        override fun setSource(source: String?) {}
        override fun executeJavascript(script: String) {}
        override fun getCookies(): Map<String, String> = emptyMap()
    }
    private val registry = CoreWebViewPluginRegistry.singletonComponent.providePluginRegistry()

    @Test
    fun rejectsARepeatedIdOrATopicThatAlreadyHasAResponder() {
        val echo = object : ICoreWebViewPlugin {
            override val id = "test/echo"
            override val capabilities = setOf(Capability("echo", 1, setOf("get")))
        }
        CoreWebViewPluginRegistry.instance.add(echo)
        assertThrows(IllegalArgumentException::class.java) { CoreWebViewPluginRegistry.getInstance().add(echo) }
        assertThrows(IllegalArgumentException::class.java) {
            registry.add(object : ICoreWebViewPlugin {
                override val id = "test/echo-2"
                override val capabilities = setOf(Capability("echo", 2, setOf("post")))
            })
        }
    }

    @Test
    fun configPluginAnswersCoreConfig() = runBlocking<Unit> {
        val config = Config(AppDomain.Sportsbook("nj"), "tok", Environment.Prod(), null)
        CoreConfig.instance.setConfig(config)
        withTimeout(5_000) { CoreConfig.instance.observableConfig.first { it == config } }
        val answer = CompletableDeferred<String>()
        registry.onMessage(view, "core-config", "get", null, answer)
        val json = JSONObject(answer.await())
        assertEquals("sportsbook", json.getJSONObject("appDomain").getString("product"))
        assertEquals("prod", json.getJSONObject("environment").getString("type"))
        assertNull(json.opt("version"))
    }
}
