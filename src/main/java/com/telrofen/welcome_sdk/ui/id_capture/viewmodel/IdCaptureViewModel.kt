package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class IdCaptureViewModel(
    val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val analytics: IdCaptureAnalytics,
    val resultHolder: CaptureResultHolder = CaptureResultHolder(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    val openTokBinder: OpenTokBinder,
    val frameLogger: IdCaptureFrameLogger
) : ViewModel() {

    val frameAnalyzer = FrameAnalyzerWrapper(camera)

    var isCapturing: Boolean = false

        /**
         * Only this class can change isCapturing.
         */
        private set

    var isDocumentCaptured: Boolean = false

    private var analysisJob: Job? = null

    private var expirationJob: Job? = null

    lateinit var documentType: DocumentType

    private val _uiState = MutableStateFlow(CaptureUiState())
    /**
     * Read-only view of the UI state; changes go through _uiState.
     */
    val uiState: StateFlow<CaptureUiState> = _uiState

    /**
     * Sends uncaught coroutine failures to handleError.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable)
    }

    private fun handleHelpClick() {
        viewModelScope.launch {
            updateUiState {
                it.copy(isHelpButtonClicked = true)
            }
        }
    }

    private fun sendAnalyticsEventForFirstClassification() {
        // Cancels any earlier analysis job so only one collector logs classifications at a time.
        analysisJob?.cancel()

        analysisJob = viewModelScope
            .launch(dispatcher) {
                frameAnalyzer
                    .onResult {
                        it.classification.forEach { classification ->
                            frameLogger.onClassificationProcessingCompleted(
                                documentType.type,
                                classification.bottomRow,
                                classification.confidence
                            )
                        }
                        // Cancels the coroutine after this result, so only the first
                        // classification result is logged.
                        this.cancel()
                    }
            }
    }

    // Audio is only needed while the screen is recorded or a video session is connected.
    private fun isAudioStreamingNeeded(): Boolean {
        if (!screenRecordingInitializer.isRecording() && !openTokBinder.isConnected()) {
            return false
        }
        // Even while recording or connected, the IdScan setting still decides.
        return idScan.isStreamAudioEnabled
    }

    private fun stopCaptureAndTimer() {
        // Cancels the expiration timer along with the capture so no expiration is left pending.
        cancelAutoCaptureExpirationTimer()
        stopCapture()
    }

    private fun restartCapture() {
        startCapture()
    }

    companion object
}
