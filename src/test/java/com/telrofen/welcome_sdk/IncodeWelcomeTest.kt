package com.telrofen.welcome_sdk

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IncodeWelcomeTest {

    // Building the SDK configures NetworkServiceProvider, whose logging level is a hidden string
    // (NetworkServiceProvider.kt:49, decoded at :72 through the hidden runtime): the build stops there.
    @Test
    fun buildingTheSdkStopsAtTheHiddenLoggingLevel() {
        val application = RuntimeEnvironment.getApplication()
        val stop = runCatching { IncodeWelcome.Builder(application, "http://127.0.0.1:1/api").setLoggingEnabled(true).build() }
            .exceptionOrNull()!!.stackTraceToString()

        assertTrue(stop, "NetworkServiceProvider" in stop && "hidden class table entry" in stop)
    }
}
