package com.cylanix.sportsbook.analytics

import android.app.Application
import android.content.Context
import android.util.Log
import com.cylanix.sportsbook.analytics.config.DataDogConfigurator
import com.cylanix.sportsbook.analytics.wrappers.BrazeWrapper
import com.cylanix.sportsbook.analytics.wrappers.FirebaseWrapper
import com.cylanix.sportsbook.analytics.wrappers.IDataDogWrapper
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The manager's routing rules: globals by hint, what goes before initialize, and the one-time initialize. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private class RecordingDataDog : IDataDogWrapper {
        val logs = mutableListOf<Triple<Int, String, Map<String, Any?>>>()
        val users = mutableListOf<Triple<String?, String?, String?>>()
        var credentials: Credentials? = null
        override fun initialize(context: Context, credentials: Credentials, config: Configuration, trackingConsent: TrackingConsent) {
            this.credentials = credentials
        }
        override fun isInitialized() = credentials != null
        override fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
            logs.add(Triple(priority, message, attributes))
        }
        override fun setUserInfo(id: String?, name: String?, email: String?) { users.add(Triple(id, name, email)) }
    }

    @Test
    fun globalsRideOnLaterEventsByHintAndInitializeRunsOnce() {
        val dataDog = RecordingDataDog()
        val manager = AnalyticsManager(BrazeWrapper(), dataDog, FirebaseWrapper())

        manager.setGlobalProperty("userID", "early")
        manager.logEvent("before init")
        assertEquals(emptyList<Any>(), dataDog.logs)
        assertEquals("early", manager.getGlobalProperty("userID"))

        manager.initialize(app, null, DataDogConfigurator("token", "qa", "rum", "svc"), false)
        assertEquals(Credentials("token", "qa", "playCanadaprod", "rum", "svc"), dataDog.credentials)
        assertThrows(AnalyticManagerException::class.java) { manager.initialize(app, null, null, false) }

        manager.setGlobalProperty("email", "a@b.example", HandlingHint.DATADOG)
        manager.setGlobalProperty("state", "ON", HandlingHint.DIAGNOSTIC and HandlingHint.BRAZE)
        manager.setGlobalProperty("campaign", "spring", HandlingHint.MARKETING)
        manager.logEvent("Bet", mapOf("state" to "event", "odds" to null), HandlingHint.DATADOG, LogLevel.INFO)
        manager.clearGlobalProperty("state")
        manager.logEvent("Cash out", null, HandlingHint.FIREBASE, LogLevel.ERROR)
        manager.logEvent("Warned", null, HandlingHint.DIAGNOSTIC, LogLevel.WARN)

        assertEquals(listOf(Triple<String?, String?, String?>(null, null, "a@b.example")), dataDog.users)
        assertEquals(
            listOf(
                Triple(Log.INFO, "Bet", mapOf("state" to "ON", "odds" to null, "userID" to "early", "email" to "a@b.example")),
                Triple(Log.DEBUG, "Warned", mapOf<String, Any?>("userID" to "early", "email" to "a@b.example"))
            ),
            dataDog.logs
        )
    }
}
