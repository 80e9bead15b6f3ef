package com.cylanix.coremodules.events.react

import android.app.Application
import com.cylanix.coremodules.config.react.JsSide
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.coremodules.config.react.jsPromise
import com.cylanix.coremodules.events.CoreEvents
import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.events.contract.ICoreEvents
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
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
class CoreEventsModuleTest {
    @Test
    fun eventsFromNativeCodeAWebPageAndJsReachTheJsListener() = runBlocking {
        val js = JsSide(RuntimeEnvironment.getApplication())
        // CoreEventsPackage's wiring, around a container and registry of the test's own.
        val ioc = CoreIoC()
        val registry = CoreWebViewPluginRegistry(emptySet())
        val coreEvents = CoreEvents(ioc, registry, CoroutineScope(Dispatchers.Default))
        GlobalEmitter.instance.emitter = EventEmitter(js)
        val module = CoreEventsModule(js, coreEvents, coreEvents, GlobalEmitter.instance,
            CoroutineScope(Dispatchers.Default + SupervisorJob()))
        val (promise, initialized) = jsPromise()
        module.initialize(promise)
        initialized.await()
        withTimeout(5_000) {
            (coreEvents.observableEvents as MutableSharedFlow<Event>).subscriptionCount.first { it > 0 }
        }

        ioc.resolve(ICoreEvents::class.java)!!.logEvent(Event("login", null, "amplitude"))
        assertEquals(mapOf("name" to "login", "vendorTag" to "amplitude"), receive(js))

        val page = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICoreWebView::class.java)) { _, _, _ -> null }
        registry.onMessage(
            page as ICoreWebView, "core-events", "post", """{"name":"deposit","data":{"amount":5}}""", null
        )
        assertEquals(mapOf("name" to "deposit", "data" to """{"amount":5}"""), receive(js))

        module.logEvent(JavaOnlyMap.of("name", "bet", "data", "3"))
        assertEquals(mapOf("name" to "bet", "data" to "3"), receive(js))
    }

    private suspend fun receive(js: JsSide): Map<String, Any?> {
        val (name, data) = withTimeout(5_000) { js.events.receive() }
        assertEquals("CoreEventsEvent", name)
        return (data as ReadableMap).toHashMap()
    }
}
