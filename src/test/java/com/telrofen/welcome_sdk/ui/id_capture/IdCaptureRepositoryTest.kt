package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.data.testRepository
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.standin.WelcomeBackendServer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.CaptureResultHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The repository is the tests' testRepository.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdCaptureRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = WelcomeBackendServer()
    private val welcomeRepository = testRepository(app, server, "id-capture-test")

    @After
    fun stopServer() = server.close()

    @Test
    fun bothSidesAreCapturedFromTheCameraUploadedAndPublished() = runBlocking<Unit> {
        val sdk = IncodeWelcome.Builder(app, server.baseUrl).build()
        val start = welcomeRepository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()
        val repository = IdCaptureRepository(welcomeRepository, sdk, Dispatchers.IO)
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        val camera = IncodeCameraProvider.generateIncodeCamera(
            app, owner, DocumentAnalyzer.initOrNull(IdCaptureKitAndroid(), DocumentAnalyzer.Config())!!
        )
        camera.startCamera(IncodeCamera.Config())
        val fronts = sdk.frontIdScanBus.test()
        val backs = sdk.backIdScanBus.test()

        for ((side, field) in listOf(DocumentType.FRONT_ID to "front", DocumentType.BACK_ID to "back")) {
            val holder = CaptureResultHolder()
            val candidate = async { camera.analysisEvents.filterIsInstance<DocumentAnalysisEvent.CaptureCandidate>().first() }
            yield()
            camera.deliverFrame(frame(Color.rgb(60, 60, 60), Color.rgb(200, 190, 170)))
            holder.updateAutoCaptureResultConditionally(withTimeout(5_000) { candidate.await() })

            repository.storeAndUpload(IdScan.IdType.ID, side, CaptureType.AUTOMATIC, holder.getCaptureRequired())
            assertTrue(server.added(start.token, field)!!.getBoolean("isReadable"))
        }
        repository.completeIdCapture()

        fronts.assertValue(IdScanResult())
        backs.assertValue(IdScanResult())
    }

    @Test
    fun aGlaredPhotoIsRefusedAndTheUserIsAskedToRetakeIt() = runBlocking<Unit> {
        val sdk = IncodeWelcome.Builder(app, server.baseUrl).build()
        val start = welcomeRepository.startOnboarding("configuration-1", null, emptyMap(), null, null).blockingFirst()
        val repository = IdCaptureRepository(welcomeRepository, sdk, Dispatchers.IO)

        val error = runCatching {
            repository.storeAndUpload(IdScan.IdType.ID, DocumentType.FRONT_ID, CaptureType.MANUAL, frame(Color.WHITE, Color.BLACK, inset = 140))
        }.exceptionOrNull()

        assertTrue(error is IdCaptureUploadError.Glare)
        assertEquals(CaptureUiState.BottomButton.RetakeScan, IdCapturePresentableError.from(error!!).button)
        assertEquals(null, welcomeRepository.idFrontResult)
        assertTrue(server.added(start.token, "front")!!.getInt("glare") < 20)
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
