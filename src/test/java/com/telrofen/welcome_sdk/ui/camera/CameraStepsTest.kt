package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.welcome_sdk.data.testRepository
import android.app.Application
import com.cylanix.sportsbook.AppRun
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanContract
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanPresenter
import org.junit.After
import org.junit.Assert.assertEquals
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

    // The code's text goes to the session; a refused upload shows the error and lets frames through again.
    @Test
    fun aScannedQrCodesTextIsSentToTheSession() {
        val start = repository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()
        val screen = QrScreen()

        QRCodeScanPresenter(repository, BarcodeDetector.Builder(app).build(), screen).onQrCodeFound("https://example.org/ticket/42")
        AppRun.settle(5_000) { screen.added }
        assertEquals("https://example.org/ticket/42", server.added(start.token, "addQrCodeText")!!.getString("text"))

        repository.setToken("a-token-the-server-never-gave")
        QRCodeScanPresenter(repository, BarcodeDetector.Builder(app).build(), screen).onQrCodeFound("https://example.org/ticket/43")
        AppRun.settle(5_000) { screen.errors > 0 }
        assertEquals(1, screen.errors)
        assertEquals("https://example.org/ticket/42", server.added(start.token, "addQrCodeText")!!.getString("text"))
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
}
