package com.cylanix.sportsbook.analytics.bridges

import android.util.Log
import com.braze.Braze
import com.cylanix.sportsbook.AppExperienceActivity
import com.cylanix.sportsbook.AppRun
import com.cylanix.sportsbook.InstalledSportsbookApplication
import com.cylanix.sportsbook.webview.WebViewActivity
import com.datadog.android.Datadog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** From the start: the web page's FD_AW_Analytics calls, fanned out by the vendors the app's start started (Datadog, Firebase, Braze). */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledSportsbookApplication::class)
class AnalyticsManagerBridgeInterfaceTest {
    private val app = AppRun.app

    @Test
    fun pageCallsReachTheProvidersTheirHintsName() {
        Robolectric.buildActivity(AppExperienceActivity::class.java).setup()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = shadowOf(AppRun.webView(web)).getJavascriptInterface("FD_AW_Analytics") as AnalyticsManagerBridgeInterface

        page.setGlobalProperty("userID", "p-42", "diagnostic, braze")
        page.setGlobalProperty("region", "ON", "marketing")
        page.logEvent("Bet Placed", """{"stake":5}""", "Diagnostic,firebase", "error")
        page.logEvent("Page Shown", "not json", "datadog", "loud")
        page.logEvent("Ignored", "{}", "nobody")

        assertEquals("p-42", Datadog.userInfo["id"])
        assertEquals("p-42", Braze.getInstance(app).currentUser?.userId)
        // Only this page's events: an app started by an earlier test in this JVM may still be logging.
        val logs = ShadowLog.getLogsForTag("Datadog").filter { it.msg.startsWith("Bet Placed") || it.msg.startsWith("Page Shown") || it.msg.startsWith("Ignored") }
        assertEquals(listOf(Log.ERROR, Log.DEBUG), logs.map { it.type })
        assertTrue(logs[0].msg, logs[0].msg.startsWith("Bet Placed") && "stake=5.0" in logs[0].msg && "userID=p-42" in logs[0].msg)
        assertFalse(logs[0].msg, "region" in logs[0].msg)
        assertTrue(logs[1].msg, logs[1].msg.startsWith("Page Shown"))
    }
}
