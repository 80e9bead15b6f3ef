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

    /** The wrapper the handler started, run until it finishes; the page's answer, read back as JSON. */
    private fun runWrapper(): org.json.JSONObject {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(IncodeWrapperActivity::class.java.name, intent.component!!.className)
        val wrapper = Robolectric.buildActivity(IncodeWrapperActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(wrapper.get().isFinishing)
        val quoted = page.lastEvaluatedJavascript.substringAfter("\"uuid-1\", true, ").dropLast(1)
        return org.json.JSONObject(org.json.JSONArray("[$quoted]").getString(0))
    }

    @Test
    fun theWorkflowEndsInUnknownErrorWhenTheSdkCannotBeBuilt() {
        // Building the SDK stops at NetworkServiceProvider's hidden logging level, before the workflow starts.
        ask("external-token", "http://localhost:1/")
        val failure = runWrapper().getJSONObject("failure")
        assertEquals("UNKNOWN_ERROR", failure.getString("type"))
        assertTrue(failure.toString(), Regex("ExceptionInInitializerError|NetworkServiceProvider") in failure.getString("message"))
    }
}
