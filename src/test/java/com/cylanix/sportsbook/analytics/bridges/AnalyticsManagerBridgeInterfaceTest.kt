package com.cylanix.sportsbook.analytics.bridges

import android.app.Application
import android.util.Log
import com.braze.Braze
import com.cylanix.sportsbook.analytics.AnalyticManagerException
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.config.BrazeConfigurator
import com.cylanix.sportsbook.analytics.config.DataDogConfigurator
import com.datadog.android.Datadog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** J15: the web page's FD_AW_Analytics calls, fanned out by AppMonitor's manager to Datadog, Firebase and Braze. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsManagerBridgeInterfaceTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun pageCallsReachTheProvidersTheirHintsName() {
        try {
            AppMonitor.instance.initialize(app, BrazeConfigurator("braze-key"), DataDogConfigurator("dd-token", "test", "rum-app", "sportsbook"), true)
        } catch (alreadyStarted: AnalyticManagerException) {
            // AppMonitor is one per process: another test may have started it.
        }
        val page = AnalyticsManagerBridgeInterface(AppMonitor.instance)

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
