package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.sportsbook.InstalledSportsbookApplication
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.reactnative.JsViews
import com.cylanix.sportsbook.reactnative.TestConfig
import com.cylanix.sportsbook.reactnative.viewBridge.NativeViewPackage
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.uimanager.ViewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * JS dispatches casino actions to the lobby, game and extra modules; the views load their pages
 * with the use cases' cookies and the pages' bridges send actions back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class])
class CasinoViewsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val js = JsViews(base = activity)
    private val pkg = NativeViewPackage(TestConfig())
    private val modules = pkg.createNativeModules(js.react).associateBy { it.name }
    private val managers = pkg.createViewManagers(js.react).associateBy { it.name }

    /** Creates the view as RN does and mounts it in the activity. */
    private fun <V : View> mount(name: String, tag: Int): V {
        @Suppress("UNCHECKED_CAST")
        val view = js.create(managers.getValue(name) as ViewManager<V, *>, tag)
        activity.findViewById<ViewGroup>(android.R.id.content).addView(view)
        return view
    }

    private fun dispatch(module: String, type: String, vararg payload: Any?) {
        // JS objects reach native code as nested HashMaps (ReadableMap.toHashMap).
        val action = JavaOnlyMap.of("type", type, "payload", HashMap(payload.toList().chunked(2).associate { it[0] as String to it[1] }))
        when (val it = modules.getValue(module)) {
            is RNCasinoLobbyViewModule -> it.dispatchToNative(action)
            is RNCasinoGameViewModule -> it.dispatchToNative(action)
            is RNCasinoExtraViewModule -> it.dispatchToNative(action)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun cookies(url: String) = CookieManager.getInstance().getCookie(url).orEmpty()

    private fun types() = js.events.map { it.third!!.getString("type") }

    @Test
        fun lobbyAndExtraLoadWithTheirCookiesAndThePageTalksBack() {
        // The use cases live as long as the process: start from a casino exit, as JS does on leaving it.
        dispatch("RNCasinoContainerView", "casino/bridge/to-native/casinoExit")
        val lobby = mount<RNCasinoLobbyView>("RNCasinoContainerView", 51)
        dispatch("RNCasinoContainerView", "casino/bridge/to-native/launchCasinoInRegion",
            "sportsbookRegion", "ON", "environment", "prod", "amplitudeDeviceId", "amp-1", "createdDate", 1.7e12)
        val lobbyPage = lobby.findViewById<WebView>(R.id.casino_webview)
        assertEquals("https://xsell.sportsbook.betting-app.ca.example", shadowOf(lobbyPage).lastLoadedUrl)
        val lobbyCookies = cookies("https://sportsbook.betting-app.ca.example/")
        for (cookie in listOf("X-Sportsbook-Region=on", "X-Sportsbook-Client-Api-Token=client-token-7", "amp_device_id=amp-1",
                "userSessionStartTime=1700000000000")) {
            assertTrue(lobbyCookies, cookie in lobbyCookies)
        }

        // The page opens a game before login (JS is asked to log in), then asks to join.
        lobbyPage.webViewClient.shouldOverrideUrlLoading(lobbyPage, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://games.example/launch-game?id=7")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String, String>()
        })
        (shadowOf(lobbyPage).getJavascriptInterface("AndroidSportsbook") as RNCasinoWebAppJSBridge).joinNow()
        assertEquals(listOf("casino/bridge/to-react/onTriggerLogin", "casino/bridge/to-react/onTriggerJoin"), types())
        assertTrue(js.events.all { it.first == 51 && it.second == "onDispatchToReact" })

        // The extra view opens a promotion's page.
        val extra = mount<RNCasinoExtraView>("RNCasinoExtraView", 53)
        dispatch("RNCasinoExtraView", "casino-extra/bridge/to-native/onLaunchCasinoExtra",
            "sportsbookRegion", "ON", "params", hashMapOf("promoCode" to "SPIN10"))
        assertEquals("https://xsell.sportsbook.betting-app.ca.example/promotions/SPIN10",
            shadowOf(extra.findViewById<WebView>(R.id.casino_webview)).lastLoadedUrl)
    }

    /** The game view takes its timer presenter from the app's graph, so the app is the real one. */
    @Test
    @Config(application = InstalledSportsbookApplication::class)
    fun gameLoadsWithItsCookiesAndTheOverlayCountsTheSession() {
        val game = mount<RNCasinoGameView>("RNCasinoGameView", 52)
        dispatch("RNCasinoGameView", "casino-game/bridge/to-native/onLaunchGame",
            "uri", "https://games.example/launch-game?id=7", "authToken", "auth-1", "loginToken", "login-2",
            "sportsbookRegion", "ON", "isQuickLaunch", true, "serverTime", 1.7e12 + 90_000, "createdDate", 1.7e12,
            // The casino's (debug) URL, whose host the timer cookies are set on and read from.
            "debugCasinoEnvUrl", "https://sportsbook.cert.example/")
        val gamePage = game.findViewById<WebView>(R.id.web_view)
        assertEquals("https://games.example/launch-game?id=7", shadowOf(gamePage).lastLoadedUrl)
        val gameCookies = cookies("https://games.example/")
        assertTrue(gameCookies, "X-Auth-Token=auth-1" in gameCookies && "X-Region=on" in gameCookies)

        // The session started 90 s before the server time; each second the overlay counts on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Session: 00:01:31", game.findViewById<TextView>(R.id.session_time).text.toString())
        assertEquals("Game: 00:00:01", game.findViewById<TextView>(R.id.game_time).text.toString())

        (shadowOf(gamePage).getJavascriptInterface("AndroidWrapper") as RNCasinoGameWebJSBridge).onEvent("SHOW_DEPOSIT", "")
        game.findViewById<View>(R.id.exit_screen).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("casino/bridge/to-react/onTriggerDeposit", "casino-game/bridge/to-react/onExit"), types())
    }
}
