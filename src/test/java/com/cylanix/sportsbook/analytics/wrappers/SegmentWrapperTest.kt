package com.cylanix.sportsbook.analytics.wrappers

import android.Manifest
import android.app.Application
import android.os.Looper
import com.cylanix.sportsbook.InstalledSportsbookApplication
import com.segment.analytics.Analytics
import com.segment.analytics.android.integrations.appsflyer.AppsFlyerIntegration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Segment as the app sets it up: AppsFlyer's deep links handed on, and login identifying the user with the AppsFlyer id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmentWrapperTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun installGrantsInternet() {
        // A device grants INTERNET at install; Robolectric only once asked. Segment refuses to start without it.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // An app started by an earlier test in this JVM holds Segment's one client.
        InstalledSportsbookApplication.releaseSegment()
    }

    @After
    fun releaseSegmentSingleton() {
        // Segment allows one singleton client per process; let the next test build its own.
        val analytics = Analytics.with(app)
        Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        analytics.shutdown()
    }

    @Test
    fun loginIdentifiesTheAccountAndLaunchCarriesAppsFlyerIdOnlyOnceKnown() {
        val deepLinks = AppsFlyerIntegration.DeepLinkListener { }
        val segment = SegmentWrapper(app, deepLinks)
        assertSame(deepLinks, AppsFlyerIntegration.deepLinkListener)

        val anonymousLaunch = mutableMapOf<String, Any?>()
        segment.log("af_app_launch", anonymousLaunch)
        assertFalse(anonymousLaunch.containsKey("appsFlyerId"))

        val login = mutableMapOf<String, Any?>("fdAccountId" to "acc-1")
        segment.log("login_success", login)
        val appsFlyerId = login["appsFlyerId"]
        assertNotNull(appsFlyerId)

        val traits = Analytics.with(app).analyticsContext
        val deadline = System.currentTimeMillis() + 10_000
        while (traits.traits().userId() != "acc-1" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("acc-1", traits.traits().userId())
        assertEquals(appsFlyerId, traits.traits()["appsFlyerId"])
        assertEquals("android", traits.traits()["deviceType"])

        val launch = mutableMapOf<String, Any?>()
        segment.log("af_app_launch", launch)
        assertEquals(appsFlyerId, launch["appsFlyerId"])
    }
}
