package com.cylanix.lib.corewebview.react

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.R
import com.cylanix.coremodules.webview.bridge.MessageBridge
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.facebook.react.bridge.JavaOnlyMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class, shadows = [ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class])
class PluginRegistryModuleTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val js = JsSide(activity.application, activity)
    private val registry = CoreWebViewReactPackage().createNativeModules(js)[0] as PluginRegistryModule

    @Test
    fun jsPluginsAnswerThePageAndHearBlockedUrls() {
        registry.addListener("onMessage")
        registry.addPlugin("plugin-1", JavaOnlyMap.of(
            "id", "js/geo",
            "cookies", hashMapOf("geo" to "ok"),
            "urlBlockList", arrayListOf("/geo/close$"),
            "capabilities", arrayListOf(hashMapOf("topic" to "geo", "version" to 2.0, "methods" to arrayListOf("get")))
        ))
        val view = CoreWebView(activity)
        view.config = CoreWebViewConfig()
        CoreWebViewModule.viewUUIDCache["view-9"] = WeakReference(view)
        val webView = view.findViewById<WebView>(R.id.webview)

        (shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid") as MessageBridge).onMessage("geo", "get", null, "page-7")
        val (name, message) = js.moduleEvents.single()
        assertEquals("onMessage", name)
        assertEquals(mapOf("pluginUUID" to "plugin-1", "topic" to "geo", "method" to "get"), message!! - "promiseUUID")

        registry.resolveOnMessage(message["promiseUUID"] as String, "plugin-1", false, "outside the area")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("""coreWebView.private.resolvePromise("page-7", false, "outside the area")""", shadowOf(webView).lastEvaluatedJavascript)

        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://account.example/geo/close"))
        assertEquals("onUrlBlocked" to mapOf("pluginUUID" to "plugin-1", "url" to "https://account.example/geo/close", "viewUUID" to "view-9"),
            js.moduleEvents.last())
    }
}
