package com.cylanix.sportsbook.reactnative.sportsbookconfig

import android.preference.PreferenceManager
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.coremodules.config.react.JsSide
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.coremodules.config.react.jsPromise
import com.cylanix.sportsbook.core.usecase.DeviceInfo
import com.cylanix.sportsbook.core.usecase.GetAsyncValue
import com.cylanix.sportsbook.core.usecase.UpdateLocalConfigUseCase
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Read back by JS: the config the app stored at start is what SportsbookConfig.getConfig resolves. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class])
class SportsbookConfigModuleTest {
    @Test
    fun jsGetsTheStoredConfig() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val store = SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app))
        val module = SportsbookConfigPackage(store).createNativeModules(JsSide(app)).single() as SportsbookConfigModule
        val (before, empty) = jsPromise()
        module.getConfig(before)
        assertEquals("", (empty.await() as ReadableMap).getString("config"))

        UpdateLocalConfigUseCase(store, object : GetAsyncValue {
            override fun getValue(callback: (String) -> Unit) = callback("""{"casinoEnabled":true}""")
        }, object : DeviceInfo {
            override fun versionCode() = "50107165"
        })
        val (promise, result) = jsPromise()
        module.getConfig(promise)
        val config = result.await() as ReadableMap
        assertEquals("SportsbookConfig", module.name)
        assertEquals("""{"casinoEnabled":true}""", config.getString("config"))
        assertEquals("50107165", config.getString("versionCode"))
    }
}
