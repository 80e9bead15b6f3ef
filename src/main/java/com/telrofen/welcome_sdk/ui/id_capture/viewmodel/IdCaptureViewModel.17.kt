package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class IdCaptureViewModel(
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val idScan: IdScan,
    val activityActionsHandler: ActivityActionsHandler,
    val repository: IdCaptureRepository,
    val idType: IdScan.IdType,
    private val audioPermissionHandler: AudioPermissionHandler,
    val frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>,
    val analytics: IdCaptureAnalytics
) : ViewModel() {

    private var scanJob: Job? = null

    private val _state = MutableStateFlow(CaptureUiState())

    // Advances the analysing progress while the result is still pending, then completes it.
    private suspend fun simulateAnalyzingAnimationProgress(scope: Deferred<IdScanResult>) {
        var currentProgress = 0f
        val progressIncrement = 0.05f

        while (scope.isActive) {
            currentProgress += progressIncrement
            updateState { state ->
                state.copy(
                    analyzingDocumentModel = this@IdCaptureViewModel.state.value.analyzingDocumentModel?.copy(
                        analysisProgress = currentProgress
                    )
                )
            }

            // Simulate animation time
            val delayMillis = if (currentProgress > 0.6f) {
                // Simulate slow animation after reaching 60%
                (currentProgress * 2000f).toLong() + 1000L
            } else {
                // Normal fast progress
                300L
            }

            delay(delayMillis)
        }

        // Ensure we set to 100% at the end
        updateState { state ->
            state.copy(
                analyzingDocumentModel = this@IdCaptureViewModel.state.value.analyzingDocumentModel?.copy(
                    analysisProgress = 1f
                )
            )
        }
        delay(300L)
    }

    private fun trackUiStateChange(old: CaptureUiState, new: CaptureUiState) {
        frameAnalyzer.pauseImageProcessing(shouldPause())
        analytics.trackUIStateUpdateIfNeeded(old, new)
    }

    private fun updateState(update: (CaptureUiState) -> CaptureUiState) {
        val oldState = _state.value
        _state.update(update)
        val newState = _state.value
        trackUiStateChange(oldState, newState)
    }

    private fun cancelScanJob() {
        scanJob?.let { job ->
            job.cancel()
        }
    }

    private fun finishCapture(model: IdCaptureViewModel) = with(model) {
        repository.completeIdCapture()
        activityActionsHandler.closeScreenAction()
    }

}
