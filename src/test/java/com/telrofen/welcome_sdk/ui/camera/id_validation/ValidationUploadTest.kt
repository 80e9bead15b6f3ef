package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.testRepository
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationContract
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The legacy capture screen's presenter as its Dagger component builds it, with the tests' repository (testRepository).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidationUploadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = WelcomeBackendServer()
    private val repository = testRepository(app, server, "validation-test")
    private val view = object : BaseValidationContract.View {
        override fun closeScreen() = Unit
    }
    private val presenter = BaseValidationPresenter(repository, PublishSubject.create(), Observable.just(IdCaptureKitAndroid()), view)

    @After
    fun stopServer() = server.close()

    @Test
    fun aGlaredFrontIsShownAsGlareAndCostsAnAttempt() {
        repository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()

        assertEquals(ValidationState.ID_PROCESSING_GLARE_DETECTED, presenter.getIdValidationResult(frame(Color.WHITE, Color.WHITE), false).state)
        presenter.saveScan(DocumentType.FRONT_ID, frame(Color.WHITE, Color.BLACK, inset = 140))

        assertEquals(listOf(ValidationState.UPLOADING, ValidationState.GLARE), upload(DocumentType.FRONT_ID))
        assertEquals(2, presenter.getFrontIdScanAttemptsRemaining())
        assertNull(repository.idFrontResult)
    }

    private fun upload(documentType: DocumentType): List<ValidationState> {
        val states = mutableListOf<ValidationState>()
        presenter.uploadSavedScan(documentType) { states += it }
        val deadline = System.currentTimeMillis() + 10_000
        while (states.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return states
    }

    // A card of [card], [inset] pixels in from the sides of a 320x200 frame of [background].
    private fun frame(background: Int, card: Int, inset: Int = 16): Bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).apply {
        eraseColor(background)
        val top = inset * 5 / 8
        val width = 320 - 2 * inset
        val height = 200 - 2 * top
        setPixels(IntArray(width * height) { card }, 0, width, inset, top, width, height)
    }
}
