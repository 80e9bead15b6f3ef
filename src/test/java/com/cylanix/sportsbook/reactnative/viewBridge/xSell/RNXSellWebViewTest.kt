package com.cylanix.sportsbook.reactnative.viewBridge.xSell

import android.app.Activity
import android.os.Looper
import android.webkit.CookieManager
import com.cylanix.bridgewebview.webview.WebViewJavaScriptInterface
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.sportsbook.reactnative.JsViews
import com.cylanix.sportsbook.reactnative.TestConfig
import com.cylanix.sportsbook.reactnative.viewBridge.NativeViewPackage
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.UIManagerModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** JS sets the xSell view's props, dispatches an action into the page, and the page's message comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class])
class RNXSellWebViewTest {
    private val views = mutableMapOf<Int, RNXSellWebView>()

    /** RN's UI manager as the module reaches it: it resolves a React tag to its view. */
    private val react = object : ReactApplicationContext(RuntimeEnvironment.getApplication()) {
        val uiManager by lazy {
            object : UIManagerModule(this, listOf(), -1) {
                override fun resolveView(tag: Int) = views.getValue(tag)
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : NativeModule> getNativeModule(nativeModuleInterface: Class<T>): T? =
            if (nativeModuleInterface == UIManagerModule::class.java) uiManager as T else null
    }

    @Test
    fun propsLoadThePageWithCookiesAndActionsGoBothWays() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val js = JsViews(react, activity)
        val pkg = NativeViewPackage(TestConfig())
        val manager = pkg.createViewManagers(react).single { it.name == "RNXSellWebView" } as RNXSellViewManager
        val module = pkg.createNativeModules(react).single { it.name == "RNXSellWebViewManager" } as RNXSellViewModule
        val view = js.create(manager, 31).also { views[31] = it }
        activity.setContentView(view)

        manager.setLaunchUrlFromProp(view, "https://xsell.cylanix.com/lobby")
        manager.setAmplitudeDeviceIdFromProp(view, "amp-dev-1")
        manager.setAmplitudeSessionIdFromProp(view, "amp-session-2")
        manager.setFDGeneratedDeviceIdCookieFromProp(view, "fd-dev-3")
        manager.setFrontendFDRCookieFromProp(view, "fdr-4")
        shadowOf(Looper.getMainLooper()).idle()

        val page = shadowOf(view.webView)
        assertEquals("https://xsell.cylanix.com/lobby", page.lastLoadedUrl)
        assertEquals("android-xSell", page.lastAdditionalHttpHeaders["x-clientapp"])
        // Each cookie is set for its domain: the launch URL's (.cylanix.com here), or .fndl.dev for the FDR cookie.
        val cookies = CookieManager.getInstance().getCookie(".cylanix.com")
        for (cookie in listOf("amp_device_id=amp-dev-1", "amp_session_id=amp-session-2", "fd_device_id=fd-dev-3")) {
            assertTrue(cookies, cookie in cookies)
        }
        assertTrue("frontend-fdm=fdr-4" in CookieManager.getInstance().getCookie(".fndl.dev"))

        module.dispatchToNative(JavaOnlyMap.of("type", "x-sell/bridge/to-web/balance", "payload", hashMapOf("balance" to 12.5)), 31)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("""typeof mediatorChannels !== "undefined" && mediatorChannels.ios.dispatch({"type":"x-sell/bridge/to-web/balance","payload":{"balance":12.5}});""",
            page.lastEvaluatedJavascript)

        (page.getJavascriptInterface("androidBridge") as WebViewJavaScriptInterface)
            .postMessage("""{"type":"x-sell/bridge/to-react/open-game","payload":{"gameId":"g-9"}}""")
        val (tag, name, action) = js.events.single()
        assertEquals(31 to "onDispatchToReact", tag to name)
        assertEquals("x-sell/bridge/to-react/open-game", action!!.getString("type"))
        assertEquals("g-9", action.getMap("payload")!!.getString("gameId"))

        manager.setShowDebugViewFromProp(view, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("file:///android_res/raw/index.html", page.lastLoadedUrl)
    }

    @Test
    fun theViewShowsOnlyItsOwnWebView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = NativeViewPackage(TestConfig()).createViewManagers(react).single { it.name == "RNXSellWebView" } as RNXSellViewManager
        val view = JsViews(react, activity).create(manager, 32)
        assertEquals(listOf(view.webView), (0 until view.childCount).map { view.getChildAt(it) })
    }
}
