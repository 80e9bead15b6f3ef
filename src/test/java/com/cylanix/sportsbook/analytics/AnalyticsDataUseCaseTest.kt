package com.cylanix.sportsbook.analytics

import android.app.Application
import com.cylanix.android.core.Subscribe
import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.analytics.wrappers.BrazeWrapper
import com.cylanix.sportsbook.analytics.wrappers.DataDogWrapper
import com.cylanix.sportsbook.analytics.wrappers.FirebaseWrapper
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.debug.InjectStorageValues
import com.cylanix.sportsbook.events.AppStart
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** J15: on AppStart the launch properties and af_app_launch; on each page start the FD_AW_Analytics session data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsDataUseCaseTest {
    private val segmentEvents = LinkedBlockingQueue<String>()
    private val segment = object : ISegmentWrapper {
        override fun log(message: String) { segmentEvents.add(message) }
        override fun log(message: String, properties: MutableMap<String, Any?>) { segmentEvents.add(message) }
        override fun setUserInfo(userId: String?, userName: String?, appsflyerId: String?, advertiserId: String?) {}
    }
    private val appState = object : AppStateProvider {
        override val versionName = "4.2"
        override val versionCode = 42
        override fun hasLocationPermissions() = false
        override fun setLocationPermissionsDeniedPermanently(value: Boolean) {}
        override fun areLocationPermissionsDeniedPermanently() = false
        override fun hasReadStoragePermission() = false
        override fun autofillSupported() = false
        override fun autofillEnabled() = false
        override fun hasLocationOn() = false
        override fun setDismissedUpgradeVersion(dismissedUpgradeVersion: Int) {}
        override fun getLastDismissUpgradeTime() = 0L
    }

    class StorageRecorder {
        val injected = LinkedBlockingQueue<InjectStorageValues>()
        @Subscribe fun on(event: InjectStorageValues) { injected.add(event) }
    }

    @Test
    fun appStartSetsLaunchPropertiesAndPageStartInjectsSessionData() {
        val bus = DaggerLibraryComponent.create().provideFutureEventBus()
        val analytics = AnalyticsManager(BrazeWrapper(), DataDogWrapper(), FirebaseWrapper())
        var adId: String? = "ad-1"
        AnalyticsDataUseCase(bus, analytics, AdvertisingIdProvider { adId }, appState, segment)
        val recorder = StorageRecorder().also { bus.register(it) }

        bus.post(AppStart)
        assertEquals("af_app_launch", segmentEvents.poll(5, TimeUnit.SECONDS))
        assertEquals("PlayStore", analytics.getGlobalProperty("DistributionMethod"))
        assertEquals("ad-1", analytics.getGlobalProperty("Google Ad ID"))

        adId = "optout"
        bus.post(AppStart)
        assertEquals("af_app_launch", segmentEvents.poll(5, TimeUnit.SECONDS))
        assertNull(analytics.getGlobalProperty("Google Ad ID"))

        bus.post(InjectAnalyticDataEvent)
        val injected = recorder.injected.poll(5, TimeUnit.SECONDS)!!
        assertEquals("sessionStorage", injected.pot)
        assertEquals(false, injected.shouldRefresh)
        val data = JSONObject(injected.map.getValue("FD_AW_Analytics"))
        assertEquals("Android", data.getString("platform"))
        assertEquals("4.2(42)", data.getString("appVersion"))
    }
}
