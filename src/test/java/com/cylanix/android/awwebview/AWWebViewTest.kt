package com.cylanix.android.awwebview

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.CookieManager
import com.cylanix.android.awwebview.types.AWAppDomain
import com.cylanix.android.awwebview.types.AWCountry
import com.cylanix.android.awwebview.types.AWEnvironment
import com.cylanix.android.awwebview.types.AWPage
import com.cylanix.android.awwebview.types.AWWebViewConfig
import com.cylanix.android.awwebview.types.SessionData
import com.prove.standin.ProveServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AWWebViewTest {
    private val config = AWWebViewConfig(
        appDomain = AWAppDomain.Sportsbook,
        region = "NJ",
        environment = AWEnvironment.Custom,
        country = AWCountry.US,
        sessionData = SessionData("user-1", "session-1", "token-1", null),
        closeUrl = "example-webview://close",
        clientAuthToken = "client",
        customEnvWeb = "http://127.0.0.1:8080",
        topUpAmount = 25.0,
        balanceRequired = 10.0
    )

    private fun sendFromPage(webView: AWWebView, message: String) {
        val bridge = shadowOf(webView).getJavascriptInterface(AWWebView.BRIDGE_NAME)
        bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }.invoke(bridge, message)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsThePageWithTheConfigAndReportsTopUpAndClose() {
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = AWWebView(activity)
        webView.config = config
        webView.callback = object : IAWWebViewCallback {
            override fun topUpComplete(newBalance: Double) { events += "top-up $newBalance" }
            override fun closeRequested(sessionData: SessionData) { events += "close ${sessionData.sessionId}" }
        }
        webView.page = AWPage.TopUpFunds
        activity.setContentView(webView)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            "http://127.0.0.1:8080/deposit/top-up?region=NJ&topUpAmount=25.0&balanceRequired=10.0",
            shadowOf(webView).lastLoadedUrl
        )
        assertEquals("Basic Y2xpZW50Og==", shadowOf(webView).lastAdditionalHttpHeaders["Authorization"])
        assertTrue(CookieManager.getInstance().getCookie("http://127.0.0.1:8080").contains("X-Auth-Token=token-1"))

        sendFromPage(webView, """{"type": "top-up-complete", "payload": {"newBalance": 35.5}}""")
        @Suppress("DEPRECATION")
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, "example-webview://close"))

        assertEquals(listOf("top-up 35.5", "close session-1"), events)
    }

    @Test
    fun activityShowsThePageFromItsExtrasAndFinishesOnClose() {
        var closed = false
        val callbackId = CallbackRegistry.registerCallback(object : IAWWebViewCallback {
            override fun closeRequested(sessionData: SessionData) { closed = true }
        })
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), AWWebViewActivity::class.java)
            .putExtra(AWWebViewActivity.IntentExtras.CallbackId.id, callbackId)
            .putExtra(AWWebViewActivity.IntentExtras.Config.id, config)
            .putExtra(AWWebViewActivity.IntentExtras.Page.id, AWPage.Deposit.ordinal)
        val activity = Robolectric.buildActivity(AWWebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<AWWebView>(com.cylanix.sportsbook.ca.R.id.aw_webview)

        assertEquals("http://127.0.0.1:8080/deposit?region=NJ", shadowOf(webView).lastLoadedUrl)

        sendFromPage(webView, """{"type": "close"}""")

        assertTrue(closed)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun prefillsTheIdentityThePageAsksForThroughProve() {
        ProveServer().use { server ->
            server.addSubscriber("127.0.0.1", "2015550123", JSONObject().put("ssn", "123456789").put("firstName", "Ada"))
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val webView = AWWebView(activity)
            webView.config = config.copy(customEnvApi = server.url, customEnvWeb = "http://localhost:8080")
            activity.setContentView(webView)

            sendFromPage(webView, """{"type": "prove-prefill", "payload": {"ssn": "123456789"}}""")
            val deadline = System.currentTimeMillis() + 10_000
            while (shadowOf(webView).lastEvaluatedJavascript == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            val script = shadowOf(webView).lastEvaluatedJavascript
            assertTrue(script, script.contains(""""type":"prove-prefill-result""""))
            assertTrue(script, script.contains(""""firstName":"Ada""""))
        }
    }
}
