package com.cylanix.sportsbook.reactnative.dataviz

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.reactnative.JsViews
import com.facebook.react.bridge.JavaOnlyMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** JS gives the DataViz view its config and source; the page loads with session cookies and the app's user agent, and events go back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class])
class DataVizWebviewTest {
    @Test
    fun configAndSourceLoadThePageAndEventsGoBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val js = JsViews(base = activity).also { it.react.onHostResume(activity) }
        val manager = DataVizWebviewPackage().createViewManagers(js.react).single() as DataVizWebviewViewManager
        assertEquals("DataVizManager", manager.name)
        val view = js.create(manager, 41)
        activity.setContentView(view)
        assertEquals(FLAG_SECURE, activity.window.attributes.flags and FLAG_SECURE)

        manager.setConfig(view, JavaOnlyMap.of(
            "region", "ON",
            "sessionData", JavaOnlyMap.of("id", "auth-1", "sessionId", "session-2", "loginToken", "login-3"),
            "cookies", JavaOnlyMap.of("theme", "dark"),
            "partialUserAgent", " Viz/1 "))
        manager.setSource(view, "https://site.example/viz/bets")
        shadowOf(Looper.getMainLooper()).idle()

        val page = view.findViewById<WebView>(R.id.webview)
        assertEquals("https://site.example/viz/bets", shadowOf(page).lastLoadedUrl)
        assertTrue(page.settings.userAgentString, page.settings.userAgentString.endsWith(" SBK-Android/2.110.4 Viz/1"))
        val cookies = CookieManager.getInstance().getCookie("site-test3.example")
        for (cookie in listOf("renderMode=Webview", "X-Auth-Token=auth-1", "X-Login-Token=login-3", "Session-ID=session-2",
                "theme=dark", "X-Region=ON", "X-Sportsbook-Region=ON")) {
            assertTrue(cookies, cookie in cookies)
        }

        val now = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        shadowOf(page).webViewClient.onReceivedError(page, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://site.example/viz/bets")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClientErrorHost
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })

        assertEquals(listOf(41, 41), js.events.map { it.first })
        assertEquals(listOf("viz-webview/bridge/to-react/user-interacted-action", "viz-webview/bridge/to-react/load-error-action"),
            js.events.map { it.third!!.getString("type") })
        val error = js.events[1].third!!.getMap("payload")!!
        assertEquals(WebViewClientErrorHost to "net::ERR_NAME_NOT_RESOLVED", error.getInt("code") to error.getString("message"))

        activity.setContentView(android.view.View(activity))
        assertEquals(0, activity.window.attributes.flags and FLAG_SECURE)
    }

    private companion object {
        const val WebViewClientErrorHost = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
    }
}
