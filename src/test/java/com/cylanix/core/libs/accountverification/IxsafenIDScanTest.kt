package com.cylanix.core.libs.accountverification

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.cylanix.core.libs.accountverification.contract.IAccountVerification
import com.cylanix.core.libs.accountverification.ixsafen.IxsafenWrapperActivity
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.R
import com.cylanix.coremodules.webview.bridge.MessageBridge
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.ixsafen.android.sdk.capture.ui.CaptureActivity
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The page asks the ixsafen-idscan capability; the user's part is played on the capture SDK's screen. */
@RunWith(RobolectricTestRunner::class)
class IxsafenIDScanTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var page: org.robolectric.shadows.ShadowWebView
    private lateinit var bridge: MessageBridge

    @Before
    fun start() {
        IDScanPage.start(app)
        val view = CoreWebView(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        view.config = CoreWebViewConfig()
        page = shadowOf(view.findViewById<WebView>(R.id.webview))
        bridge = page.getJavascriptInterface("CoreWebViewAndroid") as MessageBridge
    }

    private fun ask(token: String?, document: String?, country: String?, face: String?) {
        val payload = org.json.JSONObject(
            mapOf("token" to token, "document" to document, "document_issuing_country" to country, "face_capture" to face)
        )
        bridge.onMessage("ixsafen-idscan", "get", payload.toString(), "uuid-1")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun answer() = page.lastEvaluatedJavascript

    /** The wrapper the handler started, and the capture screen it started in turn. */
    private fun openCapture(): Pair<ActivityController<IxsafenWrapperActivity>, ActivityController<CaptureActivity>> {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(IxsafenWrapperActivity::class.java.name, intent.component!!.className)
        val wrapper = Robolectric.buildActivity(IxsafenWrapperActivity::class.java, intent).setup()
        val forResult = shadowOf(wrapper.get()).nextStartedActivityForResult
        assertEquals(1989, forResult.requestCode)
        return wrapper to Robolectric.buildActivity(CaptureActivity::class.java, forResult.intent).setup()
    }

    /** The capture screen's result goes back to the wrapper, as the system does when it finishes. */
    private fun returnResult(wrapper: ActivityController<IxsafenWrapperActivity>, capture: ActivityController<CaptureActivity>) {
        val screen = shadowOf(capture.get())
        assertTrue(capture.get().isFinishing)
        shadowOf(wrapper.get()).receiveResult(capture.intent, screen.resultCode, screen.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(wrapper.get().isFinishing)
    }

    @Test
    fun scanReturnsTheCapturedDocumentAfterTheFlowThePageAskedFor() {
        ask(jwt(expiresInSeconds = 600), "NATIONAL_IDENTITY_CARD", "ca", "video")
        val (wrapper, capture) = openCapture()
        assertEquals("Allow the capture of your identity document and face?", IDScanPage.texts(capture.get())[0])
        IDScanPage.press(capture.get(), "Accept")
        assertEquals("NATIONAL_IDENTITY_CARD issued in CA", IDScanPage.texts(capture.get())[0])
        IDScanPage.press(capture.get(), "Capture")
        assertEquals("Face VIDEO", IDScanPage.texts(capture.get())[0])
        IDScanPage.press(capture.get(), "Capture")
        returnResult(wrapper, capture)
        assertEquals(resolved("""{"result":{"document":"NATIONAL_IDENTITY_CARD"}}"""), answer())
    }

    @Test
    fun invalidPayloadsFailBeforeAnyFlowStarts() {
        val token = jwt(expiresInSeconds = 600)
        ask(" ", "DRIVING_LICENCE", "US", "NONE")
        assertEquals(resolved("""{"failure":{"type":"INVALID_TOKEN","message":"Invalid Token"}}"""), answer())
        ask(token, "PASSPORT", "US", "NONE")
        assertEquals(resolved("""{"failure":{"type":"UNSUPPORTED_DOCUMENT","message":"Unrecognised Document Type - PASSPORT"}}"""), answer())
        ask(token, "DRIVING_LICENCE", "XX", "NONE")
        assertEquals(resolved("""{"failure":{"type":"INVALID_ISSUING_COUNTRY","message":"Invalid Document Issuing Country"}}"""), answer())
        ask(token, "DRIVING_LICENCE", "US", "SELFIE")
        assertEquals(resolved("""{"failure":{"type":"INVALID_FACE_CAPTURE","message":"Invalid Face Capture Option"}}"""), answer())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun leavingDecliningAndBadTokensEndTheFlowWithTheirFailure() {
        ask(jwt(expiresInSeconds = 600), "DRIVING_LICENCE", "US", "NONE")
        var (wrapper, capture) = openCapture()
        IDScanPage.press(capture.get(), "Accept")
        assertEquals("DRIVING_LICENCE issued in US", IDScanPage.texts(capture.get())[0])
        @Suppress("DEPRECATION")
        capture.get().onBackPressed()
        returnResult(wrapper, capture)
        assertEquals(resolved("""{"failure":{"type":"USER_EXIT","message":"User Exit"}}"""), answer())

        ask(jwt(expiresInSeconds = 600), "DRIVING_LICENCE", "US", "PHOTO")
        openCapture().let { (w, c) -> wrapper = w; capture = c }
        IDScanPage.press(capture.get(), "Decline")
        returnResult(wrapper, capture)
        assertEquals(resolved("""{"failure":{"type":"USER_CONSENT_DENIED","message":"User Consent Denied"}}"""), answer())

        ask(jwt(expiresInSeconds = -60), "DRIVING_LICENCE", "US", "NONE")
        openCapture().let { (w, c) -> returnResult(w, c) }
        assertEquals(resolved("""{"failure":{"type":"INVALID_TOKEN","message":"SDK Token Expired"}}"""), answer())

        ask("not-a-token", "DRIVING_LICENCE", "US", "NONE")
        openCapture().let { (w, c) -> returnResult(w, c) }
        assertEquals(resolved("""{"failure":{"type":"UNKNOWN_ERROR","message":"Flow Error Exception"}}"""), answer())
    }

    private fun resolved(json: String) =
        "coreWebView.private.resolvePromise(\"uuid-1\", true, ${org.json.JSONObject.quote(json)})"

    private fun jwt(expiresInSeconds: Long): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val claims = """{"exp":${System.currentTimeMillis() / 1000 + expiresInSeconds}}"""
        return listOf("""{"alg":"none"}""", claims, "sig").joinToString(".") { encoder.encodeToString(it.toByteArray()) }
    }
}

/** What the app's start does for the ID scans (config, then the account verification's plugins), and the user's side of a screen. */
object IDScanPage {
    fun start(app: Application) {
        CoreConfig.instance.setContext(app)
        CoreConfig.instance.setConfig(Config(AppDomain.Sportsbook("on"), "client-token", Environment.Custom("http://localhost:1", "http://localhost:1"), "1.0"))
        if (CoreIoC.instance.resolve(IAccountVerification::class.java) == null) AccountVerification.instance.initialize()
    }

    fun texts(activity: Activity): List<String> = views(activity.window.decorView).filterIsInstance<TextView>()
        .filter { it !is Button }.map { it.text.toString() }

    fun press(activity: Activity, label: String) {
        views(activity.window.decorView).filterIsInstance<Button>().first { it.text.toString() == label }.performClick()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
