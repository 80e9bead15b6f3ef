package com.cylanix.sportsbook.analytics

import com.cylanix.sportsbook.AppExperienceActivity
import com.cylanix.sportsbook.AppRun
import com.cylanix.sportsbook.InstalledSportsbookApplication
import com.cylanix.sportsbook.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** From the start: the app's start sends the launch data; each page start injects the FD_AW_Analytics session data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledSportsbookApplication::class, shadows = [ShadowAdvertisingIdClient::class])
class AnalyticsDataUseCaseTest {
    @Test
    fun theStartSendsTheLaunchDataAndPagesGetTheSessionData() {
        AppRun.settle { AppMonitor.instance.getGlobalProperty("Google Ad ID") != null }
        assertEquals("PlayStore", AppMonitor.instance.getGlobalProperty("DistributionMethod"))
        assertEquals(ShadowAdvertisingIdClient.ID, AppMonitor.instance.getGlobalProperty("Google Ad ID"))
        // Segment keeps each event in its disk queue for upload (its servers can't be reached here).
        val queue = File(AppRun.app.getDir("segment-disk-queue", 0), "YOUR_SEGMENT_WRITE_KEY")
        val launch = { queue.exists() && "\"event\":\"af_app_launch\"" in queue.readText(Charsets.ISO_8859_1) }
        AppRun.settle(until = launch)
        assertTrue(launch())

        Robolectric.buildActivity(AppExperienceActivity::class.java).setup()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(AppRun.app).nextStartedActivity).setup().get()
        val page = AppRun.webView(web)!!
        shadowOf(page).webViewClient.onPageStarted(page, "https://sportsbook.operator.example/", null)
        AppRun.settle { shadowOf(page).lastEvaluatedJavascript?.contains("FD_AW_Analytics") == true }
        assertEquals("""sessionStorage.setItem('FD_AW_Analytics','{"platform":"Android","appVersion":"1.0(1)"}');""", shadowOf(page).lastEvaluatedJavascript)
    }
}
