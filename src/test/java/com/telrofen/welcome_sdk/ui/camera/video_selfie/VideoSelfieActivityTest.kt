package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.app.Application
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.IncodeWelcome
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoSelfieActivityTest {
    private val server = WelcomeBackendServer()

    @After
    fun stopServer() = server.close()

    // The screen's own injection needs no repository; its upload page takes the repository through the graph and
    // stops at the hidden preferences name (LocalModule.java:293).
    @Test
    fun theScreenGetsItsPresenterAndItsUploadPageStopsAtTheHiddenPreferencesName() {
        IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), server.baseUrl).build()
        val screen = Robolectric.buildActivity(VideoSelfieActivity::class.java).create()

        assertNotNull(screen.get().presenter)
        assertThrows(StringIndexOutOfBoundsException::class.java) { screen.start() }
    }
}
