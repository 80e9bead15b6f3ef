package com.cylanix.coremodules.config.react

import android.app.Application
import android.os.Looper
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class, shadows = [ShadowArguments::class])
class CoreConfigModuleTest {
    private val js = JsSide(RuntimeEnvironment.getApplication())
    private val module = CoreConfigReactPackage().createNativeModules(js).single() as CoreConfigReactModule

    @Test
    fun setConfigFromJsIsEmittedReadBackAndResolvedFromIoC() = runBlocking {
        module.initialize()
        module.setConfig(JavaOnlyMap.of(
            "appDomain", JavaOnlyMap.of("product", "casino", "region", "nj", "brand", "Stardust"),
            "environment", JavaOnlyMap.of("type", "qa", "country", "ca"),
            "clientAuthToken", "token-1",
            "version", "7.1"
        ))

        // A config the app set before comes first (the flow replays the latest one).
        var emitted: ReadableMap
        do {
            val (name, data) = withTimeout(5_000) { js.events.receive() }
            assertEquals("NewConfigEvent", name)
            emitted = data as ReadableMap
        } while (emitted.getString("clientAuthToken") != "token-1")
        val (promise, result) = jsPromise()
        module.getConfig(promise)
        val config = result.await() as ReadableMap
        assertEquals(emitted.toHashMap(), config.toHashMap())
        assertEquals(mapOf("product" to "casino", "region" to "nj", "brand" to "Stardust"),
            config.getMap("appDomain")!!.toHashMap())
        assertEquals(mapOf("type" to "qa", "country" to "ca"), config.getMap("environment")!!.toHashMap())
        assertEquals(
            Config(AppDomain.Casino("nj", com.cylanix.coremodules.config.contract.CasinoBrand.Stardust), "token-1",
                Environment.QA(com.cylanix.coremodules.config.contract.Country.CA), "7.1"),
            CoreIoC.instance.resolve(ICoreConfig::class.java)!!.config
        )
    }

    @Test
    fun installationIdResolvesFromAppSet() {
        module.initialize()
        val (promise, result) = jsPromise()
        module.getInstallationIdAsync(promise)
        val deadline = System.currentTimeMillis() + 5_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val id = result.getCompleted() as String?
        assertTrue(!id.isNullOrEmpty())
    }
}
