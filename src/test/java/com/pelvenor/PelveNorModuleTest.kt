package com.pelvenor

import android.app.Application
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.react.JsSide
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.coremodules.config.react.jsPromise
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.px.ProtectedApi
import com.cylanix.coremodules.px.newCorePx
import com.evreren.mobile_sdk.EvreRen
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowArguments::class])
class PelveNorModuleTest {
    @Test
    fun jsInitializesPxThenGetsVidHeadersAndFailedRequestResults() = runBlocking {
        val js = JsSide(RuntimeEnvironment.getApplication())
        // PelveNorPackage's wiring, around a container of the test's own.
        val ioc = CoreIoC()
        CoreConfig(ioc, CoroutineScope(Dispatchers.Default)).setContext(js)
        val corePx = newCorePx(ioc)
        val scope = CoroutineScope(Dispatchers.Default + SupervisorJob(null))
        val eventEmitter = EventEmitter(js)
        val module = PelveNorModule(js, ArgumentsFactory(), eventEmitter, scope, corePx, corePx,
            EventsUseCase(corePx, scope, eventEmitter))
        val appId = "PX_APP_ID_QA"
        val config = JavaOnlyMap.of(
            "mappings", JavaOnlyArray.of(JavaOnlyMap.of("type", "qa", "appId", appId)),
            "startWith", appId,
            "fallback", appId
        )
        assertNull(call { module.initialize(false, config, it) })

        val vid = call { module.getVid(it) } as String
        assertEquals(EvreRen.vid(appId), vid)
        val headers = call { module.getRequestHeaders("https://api.example/wallet", it) } as ReadableMap
        assertEquals(mapOf(EvreRen.VID_HEADER to vid), headers.toHashMap())

        val notPx = call { module.handleFailedRequest("Internal error", 500, "https://api.example/wallet", it) }
        assertEquals(mapOf("type" to "NonPxError"), (notPx as ReadableMap).toHashMap())

        ProtectedApi(appId).use { api ->
            val solved = call { module.handleFailedRequest(api.blockBody(), 403, "${api.url}/wallet", it) } as ReadableMap
            assertEquals("HandledSuccessfully", solved.getString("type"))
            val newHeaders = solved.getArray("newHeaders")!!.toArrayList().map { (it as ReadableArray).toArrayList() }
            assertEquals(listOf(EvreRen.VID_HEADER, EvreRen.TOKEN_HEADER), newHeaders.map { it[0] })
            assertEquals(vid, newHeaders[0][1])
        }
    }

    private suspend fun call(method: (com.facebook.react.bridge.Promise) -> Unit): Any? {
        val (promise, result) = jsPromise()
        method(promise)
        return withTimeout(10_000) { result.await() }
    }
}
