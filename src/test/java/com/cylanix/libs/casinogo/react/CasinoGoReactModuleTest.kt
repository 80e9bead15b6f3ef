package com.cylanix.libs.casinogo.react

import android.app.Application
import com.cylanix.coremodules.config.react.JsSide
import com.cylanix.coremodules.config.react.jsPromise
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CasinoGoReactModuleTest {
    @Test
    fun initializeResolves() = runBlocking {
        val module = CasinoGoReactPackage().createNativeModules(JsSide(RuntimeEnvironment.getApplication())).single()
        assertEquals("CasinoGoReactModule", module.name)
        val (promise, result) = jsPromise()
        (module as CasinoGoReactModule).initialize(promise)
        assertNull(result.await())
    }
}
