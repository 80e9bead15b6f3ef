package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.data.remote.beans.ZoomFrameSource
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The ID capture screen's way to the SDK: uploads each captured side through the SDK's repository, keeps each
 * side's result in it, and publishes the results when the capture is complete.
 */
internal class IdCaptureRepository(
    private val welcomeRepository: IncodeWelcomeRepository,
    private val incodeWelcome: IncodeWelcome,
    private val dispatcher: CoroutineDispatcher,
) {

    /** Uploads [capture] as the [documentType]'s side; a photo the back end judges unusable throws its [IdCaptureUploadError]. */
    suspend fun storeAndUpload(idType: IdScan.IdType, documentType: DocumentType, captureType: CaptureType, capture: Bitmap): IdScanResult =
        withContext(dispatcher) {
            val request = UploadIdScanRequest(BitmapUtils.getBase64FromBitmap(capture)!!)
            val back = documentType == DocumentType.BACK_ID
            val response = if (back) SendBackIdScan(welcomeRepository, request) else SendFrontIdScan(welcomeRepository, request)
            uploadError(response)?.let { throw it }
            val result = IdScanResult(skipBackIdCapture = idType == IdScan.IdType.PASSPORT)
            if (back) welcomeRepository.persistIdBackResult(result) else welcomeRepository.persistIdFrontResult(result)
            result
        }

    /** Publishes the sides captured on the ID scan buses. */
    fun completeIdCapture() {
        welcomeRepository.idFrontResult?.let { incodeWelcome.frontIdScanBus.onNext(it) }
        welcomeRepository.idBackResult?.let { incodeWelcome.backIdScanBus.onNext(it) }
    }

    /** Waits between a zoom of the camera and its frames. */
    val zoomOperationDelayMs: Long = 500L

    /** The zoom check of injected camera feeds runs in capture-only mode, where nothing else judges the captures. */
    val isZoomTestEnabled: Boolean get() = incodeWelcome.isCaptureOnlyMode

    suspend fun sendZoomedFrameIfNeeded(source: ZoomFrameSource, frame: Bitmap) {
        if (isZoomTestEnabled) withContext(dispatcher) {
            welcomeRepository.sendZoomedFrame(source.name, BitmapUtils.getBase64FromBitmap(frame)!!).blockingFirst()
        }
    }

    /** The tree holds no device-safety checker (root, emulator) for capture-only mode: nothing is found unsafe here. */
    suspend fun checkDeviceSafetyInCaptureOnlyMode() = Unit

    /** Ends the capture with [error]: an untrusted environment is reported to the back end; a failed front-side result goes on the front ID bus. */
    fun reportTerminalError(error: Throwable) {
        if (error is DeviceEnvironmentException) welcomeRepository.sendUnsafeEnvironment().subscribe({}, {})
        incodeWelcome.frontIdScanBus.onNext(IdScanResult(resultCode = -1))
    }

    /** No screen recording runs in this build (ScreenRecordingInitializer), so none is mandatory. */
    fun isRecordingMandatory(): Boolean = false

    fun shouldPublishDummyResultInTestMode(): Boolean = incodeWelcome.isTestMode

    /** In test mode the capture ends with empty results for both sides. */
    fun publishDummyResult() {
        incodeWelcome.frontIdScanBus.onNext(IdScanResult())
        incodeWelcome.backIdScanBus.onNext(IdScanResult())
    }
}

// The checks of an uploaded side's answer, in the order the SDK's stored scans are judged (IdScanModuleRepository);
// the legacy capture screens' presenter words the same checks as its validation states.
internal fun uploadError(scan: ResponseIdScan): IdCaptureUploadError? = when {
    !scan.classification -> IdCaptureUploadError.NoDocumentDetected()
    scan.glare < 20 -> IdCaptureUploadError.Glare()
    scan.sharpness < 20 -> IdCaptureUploadError.Blur()
    scan.shadow > 1.0 -> IdCaptureUploadError.Shadow()
    !scan.isReadable -> IdCaptureUploadError.Readability()
    else -> null
}
