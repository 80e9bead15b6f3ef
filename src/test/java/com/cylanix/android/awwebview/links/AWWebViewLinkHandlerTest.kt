package com.cylanix.android.awwebview.links

import android.content.Intent
import android.os.Looper
import com.cylanix.android.awwebview.AWWebView
import com.cylanix.android.awwebview.AWWebViewActivity
import com.cylanix.android.awwebview.types.AWAppDomain
import com.cylanix.android.awwebview.types.AWCountry
import com.cylanix.android.awwebview.types.AWEnvironment
import com.cylanix.android.awwebview.types.AWPage
import com.cylanix.android.awwebview.types.AWWebViewConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AWWebViewLinkHandlerTest {
    @Test
    fun takesAccountLinksWhileAWebViewIsOpen() {
        val handler = AWWebViewLinkHandler.getInstance()
        val config = AWWebViewConfig(AWAppDomain.Casino, "PA", AWEnvironment.Custom, AWCountry.US, customEnvWeb = "http://127.0.0.1:8080/")
        val intent = Intent(RuntimeEnvironment.getApplication(), AWWebViewActivity::class.java)
            .putExtra(AWWebViewActivity.IntentExtras.Config.id, config)
            .putExtra(AWWebViewActivity.IntentExtras.Page.id, AWPage.Deposit.ordinal)
        val activity = Robolectric.buildActivity(AWWebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<AWWebView>(com.cylanix.sportsbook.ca.R.id.aw_webview)

        assertTrue(handler.handleLink("/wallet/deposit/trustly-callback"))
        assertTrue(handler.handleLink("sportsbook://account/verify?code=7"))
        assertFalse(handler.handleLink("sportsbook://bets/open"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://127.0.0.1:8080/account/verify?code=7", shadowOf(webView).lastLoadedUrl)
    }
}
