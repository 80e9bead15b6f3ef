package com.cylanix.libs.sportsbookcomponents.react

import android.app.Application
import com.cylanix.coremodules.config.react.JsSide
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.coremodules.config.react.jsPromise
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowArguments::class])
class SportsbookComponentsReactModuleTest {
    @Test
    fun getStringResolvesItsMap() = runBlocking {
        val module = SportsbookComponentsReactPackage().createNativeModules(JsSide(RuntimeEnvironment.getApplication()))
            .single() as SportsbookComponentsReactModule
        val (promise, result) = jsPromise()
        module.getString(promise)
        assertEquals(mapOf("key" to "value"), (result.await() as ReadableMap).toHashMap())
    }
}
