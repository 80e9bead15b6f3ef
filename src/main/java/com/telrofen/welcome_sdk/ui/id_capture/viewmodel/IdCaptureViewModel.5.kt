package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.PointF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.c_2
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class IdCaptureViewModel(
    internal val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val idType: IdScan.IdType,
    internal val activityActionsHandler: ActivityActionsHandler,
    private val idScan: IdScan,
    private val audioPermissionHandler: AudioPermissionHandler,
    internal val analytics: IdCaptureAnalytics,
    internal val resultHolder: CaptureResultHolder,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(CaptureUiState())
    val uiState: StateFlow<CaptureUiState> = mutableUiState

    internal var isActive: Boolean = false

    private fun markActive() {
        isActive = true
    }

    /**
     * Handles the help panel's "let's scan" click: prepares the scan and then
     * updates the UI state from a coroutine.
     */
    private fun handleHelpLetsScanClick() {
        prepareHelpLetsScan()
        viewModelScope.launch {
            updateUiState {
                copy(
                    showLoader = false,
                    isHelpPanelOpen = false,
                    isDocumentCaptured = false,
                    documentCorners = List(4) { PointF() },
                    progress = 0f,
                    warningMessage = null,
                    errorMessage = null,
                    isFrontDocumentCaptured = false,
                    isBackDocumentCaptured = false,
                    isPdf417DocumentCaptured = false,
                    isSelfieTaking = false,
                    selfieShouldTakePhoto = false,
                    selfiePreviewUrl = null
                )
            }
        }
    }

    private fun processAnalyzerErrors() {
        var showError = true

        viewModelScope.launch(dispatcher) {
            // Wait before listening for analyzer errors
            delay(1500L)

            c_2.h(
                documentAnalyzerEvents()
                    .filter { it is DocumentAnalysisEvent.Error }
                    .map { it as DocumentAnalysisEvent.Error }
            )
                .filter { !uiState.value.isHelpPanelOpen }
                .collect { error ->
                    if (showError) {
                        showError = false
                        updateUiState { copy(errorMessage = error) }
                    }
                }
        }
    }
}
