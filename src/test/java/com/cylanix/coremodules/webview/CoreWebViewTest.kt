package com.cylanix.coremodules.webview

import android.app.Application
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class CoreWebViewTest {

    @Test
    fun loadsItsSourceOnTheWebHostWithCookiesAndUserAgent() {
        runBlocking {
            val config = Config(AppDomain.Sportsbook("nj"), "tok", Environment.Prod(), "7.0")
            CoreConfig.instance.setConfig(config)
            withTimeout(5_000) { CoreConfig.instance.observableConfig.first { it == config } }
        }
        CoreWebViewPluginRegistry.instance.add(object : ICoreWebViewPlugin {
            override val id = "test/cookies"
            override val cookies = mapOf("pluginCookie" to "p1")
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = CoreWebView(activity)
        activity.setContentView(view)

        view.config = CoreWebViewConfig(
            cookies = mapOf("region" to "nj"),
            authMode = AuthMode.UseToken("sid-1", "auth-1"),
            partialUserAgent = "Sportsbook/7"
        )
        view.setSource("/account/home")
        shadowOf(Looper.getMainLooper()).idle()

        val webView = view.findViewById<WebView>(R.id.webview)
        assertEquals("https://account.nj.sportsbook.primary.example/account/home", shadowOf(webView).lastLoadedUrl)
        assertEquals(
            WebSettings.getDefaultUserAgent(activity) + " CoreWebView-Android/1.0.6 Sportsbook/7 " +
                "AppInfo (appDomain/sportsbook; region/nj; version/7.0; platform/android)",
            webView.settings.userAgentString
        )
        shadowOf(webView).webViewClient.onPageStarted(webView, shadowOf(webView).lastLoadedUrl, null)
        val bridgeScript = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(bridgeScript.contains("CoreWebViewAndroid.onMessage(topic, method, payload, uuid)"))
        assertTrue(bridgeScript.contains("resolvePromise: function (uuid, success, doc)"))

        val cookies = view.getCookies()
        assertEquals("Webview", cookies["renderMode"])
        assertEquals("p1", cookies["pluginCookie"])
        assertEquals("nj", cookies["region"])
        assertEquals("sid-1", cookies["Session-ID"])
        assertEquals("auth-1", cookies["X-Auth-Token"])
        assertTrue(cookies["X-Wrapper-App-Config"]!!.contains("\"showHeader\":true"))
    }
}
