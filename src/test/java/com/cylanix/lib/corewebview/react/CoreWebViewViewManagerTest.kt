package com.cylanix.lib.corewebview.react

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.R
import com.cylanix.coremodules.webview.bridge.MessageBridge
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class, shadows = [ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class])
class CoreWebViewViewManagerTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val js = JsSide(activity.application, activity)
    private val manager = CoreWebViewReactPackage().createViewManagers(js).single() as CoreWebViewViewManager
    private val cookiesModule = CoreWebViewReactPackage().createNativeModules(js)[1] as CoreWebViewModule

    @Test
    fun appliesPropsSendsEventsAndResolvesCookies() {
        runBlocking {
            val config = Config(AppDomain.Sportsbook("nj"), "tok", Environment.Prod(), null)
            CoreConfig.instance.setConfig(config)
            withTimeout(5_000) { CoreConfig.instance.observableConfig.first { it == config } }
        }
        val props = JavaOnlyMap.of(
            "reactNativeViewUUID", "view-1",
            "config", JavaOnlyMap.of(
                "cookies", hashMapOf("lang" to "en"),
                "authMode", hashMapOf("id" to "current"),
                "capabilities", arrayListOf(hashMapOf("topic" to "bet-slip", "version" to 1.0, "methods" to arrayListOf("get")))
            ),
            "source", "/wallet"
        )
        val view = manager.createView(42, ThemedReactContext(js, activity), ReactStylesDiffMap(props), null, null) as CoreWebView
        shadowOf(Looper.getMainLooper()).idle()
        val webView = view.findViewById<WebView>(R.id.webview)
        assertEquals("https://account.nj.sportsbook.primary.example/wallet", shadowOf(webView).lastLoadedUrl)

        shadowOf(webView).webViewClient.onPageFinished(webView, "https://account.nj.sportsbook.primary.example/wallet")
        (shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid") as MessageBridge)
            .onMessage("bet-slip", "get", "{}", "page-1")
        assertEquals(42 to "onUrlLoaded", js.viewEvents[0].first to js.viewEvents[0].second)
        assertEquals("https://account.nj.sportsbook.primary.example/wallet", js.viewEvents[0].third!!["url"])
        val message = js.viewEvents[1].third!!
        assertEquals(listOf("onMessage", "bet-slip", "get", "{}"), listOf(js.viewEvents[1].second, message["topic"], message["method"], message["payload"]))

        manager.updateProperties(view, ReactStylesDiffMap(JavaOnlyMap.of(
            "resolvePromise", JavaOnlyMap.of("uuid", message["uuid"], "success", true, "payload", "slip-1"))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("""coreWebView.private.resolvePromise("page-1", true, "slip-1")""", shadowOf(webView).lastEvaluatedJavascript)

        val cookies = JsPromise()
        cookiesModule.getCookies("view-1", cookies.promise)
        assertEquals("en", (cookies.value as ReadableMap).toHashMap()["lang"])
    }
}
