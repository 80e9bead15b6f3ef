package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val audioPermissionHandler: AudioPermissionHandler,
    private val idScan: IdScan,
    private val idType: IdScan.IdType,
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    val captureUiState: StateFlow<CaptureUiState>
) : ViewModel() {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate

    private fun setupStreamingAndRecording() {
        viewModelScope.launch(dispatcher) {
            // Wait until the camera is either ready or has failed
            val cameraState = incodeCamera.cameraState
                .filter { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
                .first()
            when (cameraState) {
                is IncodeCameraState.Initialized -> {
                    setupRecordingAndStreaming(cameraState)
                }
                is IncodeCameraState.Error -> repository.reportTerminalError(cameraState.exception)
                else -> Unit
            }
        }
    }
}
