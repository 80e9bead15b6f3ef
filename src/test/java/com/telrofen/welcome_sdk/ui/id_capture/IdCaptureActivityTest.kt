package com.telrofen.welcome_sdk.ui.id_capture

import android.app.Application
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.IncodeWelcome
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.error.InstanceCreationException
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdCaptureActivityTest {
    private val server = WelcomeBackendServer()

    @After
    fun stopServer() = server.close()

    @Test
    fun theCaptureScreenComposesUntilTheGraphReadsItsHiddenPreferencesName() {
        IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), server.baseUrl).build()

        // The activity composes the capture screen under the SDK's theme; the screen asks the SDK's container for
        // its document analyzer, whose recognition kit comes from the Dagger graph, and the graph's preferences
        // name is hidden (LocalModule.java:293).
        val stop = assertThrows(InstanceCreationException::class.java) {
            Robolectric.buildActivity(IdCaptureActivity::class.java).setup()
        }
        assertTrue(stop.stackTrace.any { it.methodName == "IdCaptureScreen" })
        val hidden = generateSequence<Throwable>(stop) { it.cause }.last()
        assertTrue(hidden is StringIndexOutOfBoundsException)
        assertTrue(hidden.stackTrace.any { it.className.endsWith(".LocalModule") && it.lineNumber == 293 })
    }
}
