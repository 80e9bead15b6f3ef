package com.cylanix.core.libs.accountprove

import android.app.Application
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.cylanix.core.libs.accountsession.AccountHost
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.R
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.prove.standin.ProveServer
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.lib.corewebview.react.ShadowReactBridge
import com.cylanix.lib.corewebview.react.ShadowReadableNativeMap
import com.cylanix.lib.corewebview.react.ShadowWritableNativeMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The prove-prefill and tmx-profile capabilities, as a page reaches them through the bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowArguments::class, ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class])
class ProveAndTmxCapabilitiesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prove = ProveServer()

    @After
    fun stop() = prove.close()

    private fun page(): CoreWebView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return CoreWebView(activity).apply {
            activity.setContentView(this)
            config = CoreWebViewConfig(authMode = AuthMode.UseToken("sid-1", "auth-1"))
            setSource("/register")
            AccountHost.idleUntil { getCookies()["X-Auth-Token"] == "auth-1" }
        }
    }

    @Test
    fun provePrefillAuthenticatesThePhoneThenAnswersWithTheIdentityForTheSsn() {
        AccountHost.start(app, api = prove.url, web = "https://account.test.example")
        prove.addSubscriber("127.0.0.1", "2015550123", JSONObject().put("ssn", "123456789").put("firstName", "Ada"))
        val view = page()

        AccountHost.pagePosts(view, "prove-prefill", "get", """{"ssn":"123456789"}""")
        val webView = shadowOf(view.findViewById<WebView>(R.id.webview))
        AccountHost.idleUntil { webView.lastEvaluatedJavascript?.contains("resolvePromise") == true }
        val answer = webView.lastEvaluatedJavascript
        assertTrue(answer, answer.contains(", true, ") && answer.contains("Ada") && answer.contains("2015550123"))

        AccountHost.pagePosts(view, "prove-prefill", "get", """{"name":"no ssn"}""")
        AccountHost.idleUntil { webView.lastEvaluatedJavascript.contains("Payload does not include ssn") }
        assertTrue(webView.lastEvaluatedJavascript.contains(", false, "))
    }

    @Test
    fun tmxProfileResolvesEveryPendingRequestWhenProfilingEnds() {
        AccountHost.start(app, web = "https://account.test.example")
        val view = page()
        val first = CompletableDeferred<String>()
        val second = CompletableDeferred<String>()
        (CoreWebViewPluginRegistry.instance as com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal).onMessage(view, "tmx-profile", "get", """{"sessionId":"s-1"}""", first)
        (CoreWebViewPluginRegistry.instance as com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal).onMessage(view, "tmx-profile", "get", """{"sessionId":"s-2"}""", second)
        assertEquals(true, JSONObject(AccountHost.await(first)).getBoolean("success"))
        assertEquals(true, JSONObject(AccountHost.await(second)).getBoolean("success"))

        val missing = CompletableDeferred<String>()
        (CoreWebViewPluginRegistry.instance as com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal).onMessage(view, "tmx-profile", "get", "{}", missing)
        assertTrue(missing.isCancelled)
    }
}
