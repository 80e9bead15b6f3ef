package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.data.testRepository
import android.app.Application
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import java.nio.BufferUnderflowException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The repository is the tests' testRepository.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SardineRiskSdkWrapperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = WelcomeBackendServer()
    private val repository = testRepository(app, server, "welcome-test")

    @After
    fun stopServer() = server.close()

    // The device-risk settings come with the session's custom config; the wrapper that would start the
    // Sardine session from them can't load: its decode table is read from an empty string.
    @Test
    fun theDeviceRiskConfigIsDownloadedButTheWrapperStopsOnItsHiddenTable() {
        server.setCustomConfig("configuration-1", mapOf("region" to "eu"))
        repository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()

        assertEquals(mapOf("region" to "eu"), repository.getCustomConfig().blockingGet())
        val stop = assertThrows(ExceptionInInitializerError::class.java) { SardineRiskSdkWrapper(app, repository) }
        assertTrue(stop.cause is BufferUnderflowException)
    }
}
