package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import android.app.Application
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.data.testRepository
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieContract
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The video selfie's document step with the tests' testRepository, against the stand-in back end.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompareIdTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = WelcomeBackendServer()
    private val repository = testRepository(app, server, "compare-id-test")
    private val shown = mutableListOf<ValidationFeedback>()
    private val passport = Passport(repository, object : VideoSelfieContract.View {
        override fun showFeedback(feedback: ValidationFeedback) {
            shown += feedback
        }

        override fun closeScreen() = Unit
    })

    @After
    fun stopServer() = server.close()

    // The shown ID passes when it is the captured front and its text holds the session's name (other text: an error
    // without feedback); a likeness below full score, another document, or a refused request is shown to the user.
    @Test
    fun theShownIdIsComparedWithTheCapturedFrontThenItsText() {
        repository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()
        repository.addName("Ann Lee").blockingFirst()
        val front = card(background = 30)
        repository.sendFrontIdScan(UploadIdScanRequest(front)).blockingFirst()

        assertEquals(ScanResult.SUCCESS, passport.compareId(front, "LEE ANN LEE 800101").blockingFirst())
        assertEquals(ScanResult.ERROR, passport.compareId(front, "JOHN DOE").blockingFirst())
        assertEquals(emptyList<ValidationFeedback>(), shown)

        assertEquals(ScanResult.ERROR, passport.compareId(card(background = 70), "ANN LEE").blockingFirst())
        assertEquals(ScanResult.ERROR, passport.compareId(card(background = 250), "ANN LEE").blockingFirst())
        repository.setToken("a-token-the-server-never-gave")
        assertEquals(ScanResult.ERROR, passport.compareId(front, "ANN LEE").blockingFirst())
        assertEquals(listOf(ValidationFeedback.LOW_SCORE, ValidationFeedback.ID_MISMATCH, ValidationFeedback.COMPARE_FAILED), shown)
    }

    // A light card on a background of the given brightness, as a base64 PNG.
    private fun card(background: Int): String {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) {
            val value = if (x in 12 until 52 && y in 20 until 44) 230 else background
            image.setRGB(x, y, value * 0x010101)
        }
        return Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }
}
