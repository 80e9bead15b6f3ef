package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.welcome_sdk.data.testRepository
import android.app.Application
import com.cylanix.sportsbook.AppRun
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.analytics.data.Event
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanContract
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanPresenter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadContract
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import android.view.View
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanActivity
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanTipsActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The presenters as their screens build them, with the tests' testRepository.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraStepsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = WelcomeBackendServer()
    private val repository = testRepository(app, server, "welcome-test")

    @After
    fun stopServer() = server.close()

    @Test
    fun theQrTipsLeadToTheScanner() {
        IncodeWelcome.Builder(app, server.baseUrl).build()
        val tips = Robolectric.buildActivity(QRCodeScanTipsActivity::class.java).setup().get()

        tips.findViewById<View>(R.id.continueButton).performClick()

        assertEquals(QRCodeScanActivity::class.java.name, shadowOf(tips).nextStartedActivity.component!!.className)
        assertTrue(tips.isFinishing)
    }

    // The code's text goes to the session; a refused upload shows the error and lets frames through again.
    @Test
    fun aScannedQrCodesTextIsSentToTheSession() {
        IncodeWelcome.Builder(app, server.baseUrl).build()
        val start = repository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()
        val screen = QrScreen()

        QRCodeScanPresenter(repository, BarcodeDetector.Builder(app).build(), screen).onQrCodeFound("https://example.org/ticket/42")
        AppRun.settle(5_000) { screen.added }
        assertEquals("https://example.org/ticket/42", server.added(start.token, "qr-code-text")!!.getString("text"))

        repository.setToken("a-token-the-server-never-gave")
        QRCodeScanPresenter(repository, BarcodeDetector.Builder(app).build(), screen).onQrCodeFound("https://example.org/ticket/43")
        AppRun.settle(5_000) { screen.errors > 0 }
        assertEquals(1, screen.errors)
        assertEquals("https://example.org/ticket/42", server.added(start.token, "qr-code-text")!!.getString("text"))
    }

    // The upload's result is published on the facade's bus with the screen's closing event; the upload itself
    // stops first on its hidden log text (VideoUploadPresenter.kt:52), before any request.
    @Test
    fun theVideoSelfieResultIsPublishedAndTheUploadStopsOnItsHiddenLogText() {
        val sdk = IncodeWelcome.Builder(app, server.baseUrl).build()
        val results = sdk.videoSelfieBus.test()
        val events = sdk.eventResultBus.test()
        val presenter = VideoUploadPresenter(repository, UploadScreen())

        assertThrows(ArrayIndexOutOfBoundsException::class.java) { presenter.uploadVideo() }
        presenter.publishResult(VideoSelfieResult(ResultCode.SUCCESS))

        assertEquals(ResultCode.SUCCESS, results.values().single().resultCode)
        val closed = events.values().single()
        assertEquals(Event.SCREEN_CLOSED, closed.event)
        assertEquals(ScreenName.VIDEO_SELFIE_VIDEO_UPLOAD.name, closed.data["screenName"])
    }

    private class QrScreen : QRCodeScanContract.View {
        var added = false
        var errors = 0

        override fun onQrCodeAdded() {
            added = true
        }

        override fun showError() {
            errors++
        }
    }

    private class UploadScreen : VideoUploadContract.View {
        override fun startNextStep(success: Boolean) = Unit
        override fun showError(sendErrorEvent: Boolean) = Unit
        override fun showNetworkError() = Unit
    }
}
