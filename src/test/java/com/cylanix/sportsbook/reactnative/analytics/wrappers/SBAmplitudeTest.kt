package com.cylanix.sportsbook.reactnative.analytics.wrappers

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** Amplitude as the app starts it: the analytics client, its device id, and the experiment flags fetched for a region. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SBAmplitudeTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun startedAmplitudeFetchesFlagsAndKeepsTheDeviceId() {
        SBAmplitude.startAmplitude(app)
        assertNotNull(SBAmplitude.getInstance())

        var result: Triple<String, Boolean, String?>? = null
        SBAmplitude.fetchAmplitudeExperiments("ON") { flags, success, error -> result = Triple(flags.toString(), success, error) }
        assertEquals(Triple("{}", true, null), result)

        SBAmplitude.setDeviceId("device-1")
        val deadline = System.currentTimeMillis() + 10_000
        while (SBAmplitude.getDeviceId() != "device-1" && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("device-1", SBAmplitude.getDeviceId())
    }
}
