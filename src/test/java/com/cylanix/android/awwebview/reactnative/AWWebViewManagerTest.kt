package com.cylanix.android.awwebview.reactnative

import android.app.Activity
import android.os.Looper
import com.cylanix.android.awwebview.types.AWPage
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [AWWebViewManagerTest.ShadowArguments::class])
class AWWebViewManagerTest {
    /** RN's native maps can't load on the JVM: hand out RN's Java-only ones. */
    @Implements(Arguments::class)
    class ShadowArguments {
        companion object {
            @JvmStatic @Implementation fun createMap(): WritableMap = JavaOnlyMap()
        }
    }

    @Test
    fun jsSetsThePropsAndReceivesTheCallbacksAsEvents() {
        val app = RuntimeEnvironment.getApplication()
        val events = mutableListOf<WritableMap>()
        val emitter = object : RCTEventEmitter {
            override fun receiveEvent(targetTag: Int, eventName: String, event: WritableMap?) {
                if (eventName == "onDispatchToReact") events += event!!
            }
            override fun receiveTouches(eventName: String, touches: WritableArray, changedIndices: WritableArray) {}
        }
        val js = object : ThemedReactContext(ReactApplicationContext(app), app) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T = emitter as T
        }
        val manager = AWWebViewManager()
        val webView = manager.createViewInstance(js)
        manager.setConfig(webView, JavaOnlyMap.of("appDomain", "Casino", "environment", "Custom", "region", "NJ",
            "customEnvWeb", "http://127.0.0.1:8080", "closeUrl", "example-webview://close"))
        manager.setUrlBlocklist(webView, JavaOnlyArray.of("blocked\\.example"))
        manager.setPage(webView, AWPage.Home.ordinal)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(webView)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("http://127.0.0.1:8080/account?region=NJ", shadowOf(webView).lastLoadedUrl)
        @Suppress("DEPRECATION")
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, "https://blocked.example/page"))
        @Suppress("DEPRECATION")
        webView.webViewClient.shouldOverrideUrlLoading(webView, "example-webview://close")

        assertEquals(
            listOf("aw-webview/bridge/to-react/handled-url", "aw-webview/bridge/to-react/close-request-action"),
            events.map { it.getString("type") }
        )
        assertEquals(false, events[0].getMap("payload")!!.getBoolean("handled"))
    }
}
