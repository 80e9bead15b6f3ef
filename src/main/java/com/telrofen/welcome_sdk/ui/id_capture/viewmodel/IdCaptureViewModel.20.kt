package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

internal class IdCaptureViewModel(
    internal val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    private val idScan: IdScan,
    internal val analytics: IdCaptureAnalytics,
    internal val captureResults: CaptureResultHolder,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    companion object

    @Suppress("BooleanMethodIsAlwaysInverted")
    private suspend fun shouldProcessAnalyzerEvents(): Boolean {
        return captureResults.containsAutoCaptureResult().not() &&
                !isAnalysisPaused()
    }

    private fun handleDocumentEvent(event: DocumentAnalysisEvent) {
        if (!repository.isZoomTestEnabled) {
            return
        }
        val isCaptureResultClassified = event.isClassified
        val storedResult: DocumentAnalysisEvent =
            captureResults.manualCaptureResult ?: captureResults.autoCaptureResult!!
        val isStoredResultClassified = storedResult.isClassified
        if (!isCaptureResultClassified || !isStoredResultClassified) {
            Timber.d("")
            return
        }
        Timber.d("")
        // In the zoom test, a classified event next to a classified stored result aborts the capture.
        throw Constants.DEVICE_ENVIRONMENT_EXCEPTION
    }
}
