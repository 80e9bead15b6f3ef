package com.cylanix.coremodules.px

import android.app.Application
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.px.contract.ICorePx
import com.cylanix.coremodules.px.contract.PxResult
import com.evreren.mobile_sdk.EvreRen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class CorePxInterceptorTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val ioc = CoreIoC()
    private val coreConfig = CoreConfig(ioc, CoroutineScope(Dispatchers.Default)).apply { setContext(app) }

    @Test
    fun headersAreAddedAndA403ChallengeIsSolvedThenRetried() {
        val appId = "PX_APP_ID_TEST"
        newCorePx(ioc).initialize(false, app, Configuration(emptyMap(), appId, appId))
        val corePx = ioc.resolve(ICorePx::class.java)!!
        val vid = corePx.vid
        assertEquals(EvreRen.vid(appId), vid)

        ProtectedApi(appId).use { api ->
            val client = OkHttpClient.Builder().addInterceptor(corePx.pxInterceptor).build()
            val response = client.newCall(Request.Builder().url("${api.url}/wallet/balance").build()).execute()

            assertEquals(200, response.code)
            assertEquals("balance: 10", response.body!!.string())
            val (blocked, challenge, retried) = api.seen
            assertEquals(vid, blocked[EvreRen.VID_HEADER])
            assertNull(blocked[EvreRen.TOKEN_HEADER])
            assertEquals("${api.url}/wallet/balance", challenge[EvreRen.URL_HEADER])
            assertEquals(vid, retried[EvreRen.VID_HEADER])
            assertEquals("/wallet/balance", retried["path"])
            assertEquals(3, api.seen.size)

            // A challenge the server refuses is reported as not handled, so the caller keeps its 403.
            val refused = """{"evreren":{"appId":"$appId","challengeUrl":"${api.url}/challenge/unknown"}}"""
            assertEquals(PxResult.HandledUnsuccessfully("EvreRen challenge cancelled"),
                runBlocking { corePx.handleFailedRequestAsync(403, refused).await() })
        }
    }

    @Test
    fun a403ThePxSdkDeclinesKeepsItsBody() {
        val appId = "PX_APP_ID_TEST"
        newCorePx(ioc).initialize(false, app, Configuration(emptyMap(), appId, appId))
        val client = OkHttpClient.Builder().addInterceptor(ioc.resolve(ICorePx::class.java)!!.pxInterceptor).build()

        ProtectedApi(appId).use { api ->
            val response = client.newCall(Request.Builder().url("${api.url}/challenge/unknown").build()).execute()
            assertEquals(403, response.code)
            assertEquals("unknown challenge", response.body!!.string())
        }
    }

    @Test
    fun withoutAPxConfigurationTheAppIdFollowsCoreConfig() = runBlocking {
        val corePx = newCorePx(ioc)
        corePx.initialize(false, app, null)
        coreConfig.setConfig(Config(AppDomain.Racing(null), "token", Environment.Cert(), null))

        val headers = withTimeout(5_000) { corePx.getRequestHeadersAsync("https://racing.example/bets").await() }
        val vid = EvreRen.vid("PX_APP_ID_RACING_CERT")
        assertEquals(mapOf(EvreRen.VID_HEADER to vid), headers)
        assertEquals(vid, corePx.vid)
    }

    @Test
    fun headersFailRatherThanHangWhenICoreConfigIsNotRegistered() {
        val corePx = newCorePx(CoreIoC())
        repeat(2) {
            val error = assertThrows(IllegalArgumentException::class.java) {
                runBlocking { withTimeout(5_000) { corePx.getRequestHeadersAsync("https://api.example/wallet").await() } }
            }
            assertEquals("Please ensure that ICoreConfig is registered on CoreIoC", error.message)
        }
    }

    @Test
    fun getFailsWhenICoreConfigIsNotRegistered() {
        val cache = PxCache(CoreIoC(), CookiesPlugin(), CoroutineScope(Dispatchers.Unconfined), NoOpPx(), NoOpPx(),
            ConvertToAppId(), EventLogger())
        val error = assertThrows(IllegalArgumentException::class.java) { runBlocking { cache.get() } }
        assertEquals("Please ensure that ICoreConfig is registered on CoreIoC", error.message)
    }
}
