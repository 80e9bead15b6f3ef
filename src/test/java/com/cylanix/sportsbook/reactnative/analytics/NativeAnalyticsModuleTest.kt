package com.cylanix.sportsbook.reactnative.analytics

import android.util.Log
import com.braze.Braze
import com.cylanix.sportsbook.AppRun
import com.cylanix.sportsbook.InstalledSportsbookApplication
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBAmplitude
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** From React Native: JS calls FDRNAnalyticsLogger, which routes each call to the vendor it names, as the app's start started them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledSportsbookApplication::class)
class NativeAnalyticsModuleTest {
    private val app = AppRun.app
    private val segmentEvents = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val segmentUsers = mutableListOf<Pair<String?, String?>>()
    private val segment = object : ISegmentWrapper {
        override fun log(message: String) = log(message, mutableMapOf())
        override fun log(message: String, properties: MutableMap<String, Any?>) { segmentEvents.add(message to properties.toMap()) }
        override fun setUserInfo(userId: String?, userName: String?, appsflyerId: String?, advertiserId: String?) {
            segmentUsers.add(userId to advertiserId)
        }
    }

    @Test
    fun jsCallsReachTheNamedVendor() {
        AppMonitor.instance.setGlobalProperty("Google Ad ID", "ad-9")
        val js = NativeAnalyticsPackage(segment).createNativeModules(ReactApplicationContext(app)).single() as NativeAnalyticsModule
        assertEquals("FDRNAnalyticsLogger", js.name)

        js.logUserIdToVendor("BRAZE", "p-7", "sam", "sam@example.com")
        js.logUserIdToVendor("SEGMENT", "p-8", null, null)
        js.logEventToVendor("SEGMENT", "Bet Placed", JavaOnlyMap.of("stake", 5.0, "playerID", "from-js"), 0)
        js.logEventToVendor("DATADOG", "RN failure", JavaOnlyMap.of("screen", "betslip"), 1)
        js.logEventToVendor("APPTENTIVE", "bet_placed", JavaOnlyMap.of("stake", 5.0), 0)
        js.logEventToVendor("nobody", "lost", JavaOnlyMap(), 0)
        js.logUserIdToVendor("AMPLITUDE", "p-9", null, null)

        assertEquals("p-7", Braze.getInstance(app).currentUser?.userId)
        assertEquals(listOf<Pair<String?, String?>>("p-8" to "ad-9"), segmentUsers)
        assertEquals(listOf("Bet Placed" to mapOf<String, Any?>("stake" to 5.0, "playerID" to "p-8")), segmentEvents)
        val dataDog = ShadowLog.getLogsForTag("Datadog").last()
        assertEquals(Log.ERROR, dataDog.type)
        assertTrue(dataDog.msg, dataDog.msg.startsWith("RN failure") && "screen=betslip" in dataDog.msg)
        assertTrue(ShadowLog.getLogsForTag("Apptentive").single().msg.startsWith("engage bet_placed"))
        AppRun.settle(10_000) { SBAmplitude.getInstance()?.getUserId() == "p-9" }
        assertEquals("p-9", SBAmplitude.getInstance()?.getUserId())
    }
}
