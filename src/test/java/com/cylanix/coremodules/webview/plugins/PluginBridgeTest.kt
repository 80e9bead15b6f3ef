package com.cylanix.coremodules.webview.plugins

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.R
import com.cylanix.coremodules.webview.bridge.CoreWebViewBridge
import com.cylanix.coremodules.webview.bridge.MessageBridge
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.Shadows.shadowOf

/** The page's side of the bridge is played by calling the JavaScript interfaces CoreWebView adds. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class PluginBridgeTest {

    @Test
    fun pluginsAnswerRequestsHearTopicsAndTakeBlockedUrls() {
        val heard = mutableListOf<String>()
        val blocked = mutableListOf<String>()
        CoreWebViewPluginRegistry.instance.add(object : ICoreWebViewPlugin {
            override val id = "test/odds"
            override val capabilities = setOf(Capability("odds", 1, setOf("get")))
            override val urlBlockList = listOf("/logout$")
            override val onUrlBlocked: (ICoreWebView, String) -> Unit = { _, url -> blocked += url }
            override val onMessage: (ICoreWebView, String, String, String?, CompletableDeferred<String>?) -> Unit =
                { _, _, method, payload, deferred -> deferred?.complete("""{"$method":$payload}""") }
        })
        CoreWebViewPluginRegistry.instance.add(object : ICoreWebViewPlugin {
            override val id = "test/odds-listener"
            override val subscribedTopics = setOf("odds")
            override val onMessage: (ICoreWebView, String, String, String?, CompletableDeferred<String>?) -> Unit =
                { _, topic, method, payload, deferred -> heard += "$topic $method $payload ${deferred == null}" }
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = CoreWebView(activity)
        view.config = CoreWebViewConfig()
        val webView = view.findViewById<WebView>(R.id.webview)
        val page = shadowOf(webView)
        val native = page.getJavascriptInterface("CoreWebViewAndroid") as MessageBridge

        native.onMessage("odds", "get", """{"id":7}""", "uuid-1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("""coreWebView.private.resolvePromise("uuid-1", true, "{\"get\":{\"id\":7}}")""", page.lastEvaluatedJavascript)
        assertEquals(listOf("""odds get {"id":7} true"""), heard)

        native.onMessage("no-such-topic", "get", null, "uuid-2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            """coreWebView.private.resolvePromise("uuid-2", false, "Unable to resolve a plugin within the CoreWebViewPluginRegistry to handle this promise")""",
            page.lastEvaluatedJavascript
        )

        val capabilities = (page.getJavascriptInterface("CoreWebViewBridge") as CoreWebViewBridge).getCapabilities()
        assertTrue(capabilities, capabilities.contains(""""topic": "odds", "methods": ["get"]"""))

        assertTrue(page.webViewClient.shouldOverrideUrlLoading(webView, "https://account.example/logout"))
        assertEquals(listOf("https://account.example/logout"), blocked)
    }
}
