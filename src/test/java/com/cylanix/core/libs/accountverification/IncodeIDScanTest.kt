package com.cylanix.core.libs.accountverification

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.cylanix.core.libs.accountverification.incode.IncodeWrapperActivity
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.R
import com.cylanix.coremodules.webview.bridge.MessageBridge
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/** The page asks the incode-idscan capability; IncodeWrapperActivity runs the ID-verification SDK. */
@RunWith(RobolectricTestRunner::class)
class IncodeIDScanTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var page: ShadowWebView
    private lateinit var bridge: MessageBridge

    @Before
    fun start() {
        IDScanPage.start(app)
        val view = CoreWebView(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        view.config = CoreWebViewConfig()
        page = shadowOf(view.findViewById<WebView>(R.id.webview))
        bridge = page.getJavascriptInterface("CoreWebViewAndroid") as MessageBridge
    }

    private fun ask(token: String?, apiUrl: String?) {
        bridge.onMessage("incode-idscan", "get", org.json.JSONObject(mapOf("token" to token, "api_url" to apiUrl)).toString(), "uuid-1")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun resolved(json: String) =
        "coreWebView.private.resolvePromise(\"uuid-1\", true, ${org.json.JSONObject.quote(json)})"

    @Test
    fun blankTokenOrApiUrlFailsWithoutStartingTheSdk() {
        ask("", "http://localhost:1/")
        assertEquals(resolved("""{"failure":{"type":"INVALID_TOKEN","message":"Invalid Token"}}"""), page.lastEvaluatedJavascript)
        ask("external-token", " ")
        assertEquals(resolved("""{"failure":{"type":"INVALID_API_URL","message":"Invalid API URL"}}"""), page.lastEvaluatedJavascript)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun anSdkThatCannotBeBuiltForTheApiUrlEndsTheScanWithUnknownError() {
        ask("external-token", "not a url")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(IncodeWrapperActivity::class.java.name, intent.component!!.className)
        val wrapper = Robolectric.buildActivity(IncodeWrapperActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(wrapper.get().isFinishing)
        val answer = org.json.JSONObject(org.json.JSONArray("[${page.lastEvaluatedJavascript.substringAfter("true, ").dropLast(1)}]").getString(0))
        assertEquals("UNKNOWN_ERROR", answer.getJSONObject("failure").getString("type"))
        assertTrue(answer.toString(), answer.getJSONObject("failure").getString("message").startsWith("Unknown Error - Unable to initialize Incode SDK"))
    }
}
