package com.cylanix.coremodules.deeplinks.react

import android.app.Application
import com.cylanix.coremodules.config.react.JsSide
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.coremodules.config.react.jsPromise
import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks
import com.cylanix.coremodules.deeplinks.CoreDeepLinks
import com.cylanix.coremodules.ioc.CoreIoC
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowArguments::class])
class CoreDeepLinksModuleTest {
    @Test
    fun handleLinkGoesToTheMatchingJsOrNativeHandlerOrNone() = runBlocking {
        val js = JsSide(RuntimeEnvironment.getApplication())
        // CoreDeepLinksPackage's wiring, around a container of the test's own.
        val ioc = CoreIoC()
        val deepLinks = CoreDeepLinks(ioc)
        val module = CoreDeepLinksModule(js, deepLinks, deepLinks, CoroutineScope(Dispatchers.Default + SupervisorJob()),
            JSPathHandler(EventEmitter(js), UUIDGenerator()))
        val (initialized, initResult) = jsPromise()
        module.initialize(initialized)
        initResult.await()
        module.setHost("https://sportsbook.example", jsPromise().first)
        module.register("/account", "js-handler-1")
        // A native library registers through the container, as Account and Wallet do.
        ioc.resolve(ICoreDeepLinks::class.java)!!.register("/wallet") { rest ->
            CompletableDeferred(rest == "/deposit")
        }

        val (toJs, jsHandled) = jsPromise()
        module.handleLink("https://sportsbook.example/account/settings", toJs)
        val (name, data) = withTimeout(5_000) { js.events.receive() }
        assertEquals("callJsPathHandler", name)
        data as ReadableMap
        assertEquals("/settings", data.getString("path"))
        assertEquals("js-handler-1", data.getString("uuidJsCallback"))
        module.resultFromJSPathHandler(data.getString("uuidNativeCallback")!!, true)
        assertEquals(true, withTimeout(5_000) { jsHandled.await() })

        assertEquals(true, handle(module, "https://sportsbook.example/wallet/deposit"))
        assertEquals(false, handle(module, "https://sportsbook.example/wallet/withdraw"))
        assertEquals(false, handle(module, "https://other.example/account"))
    }

    private suspend fun handle(module: CoreDeepLinksModule, link: String): Any? {
        val (promise, result) = jsPromise()
        module.handleLink(link, promise)
        return withTimeout(5_000) { result.await() }
    }
}
