package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer.ScreenRecordingInitState
import com.telrofen.welcome_sdk.commons.exceptions.PermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapture
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.x0_2

class IdCaptureViewModel(
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    val idType: IdScan.IdType,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val idScan: IdScan,
    private val idCaptureAnalytics: IdCaptureAnalytics,
    private val idCaptureRepository: IdCaptureRepository,
) : ViewModel() {

    private suspend fun setupRecordingAndStreaming(initialized: IncodeCameraState.Initialized) {
        withContext(x0_2.c()) {
            if (shouldEnableAudioWhileStreamingOrRecording() && !audioPermissionHandler.isGranted) {
                audioPermissionHandler.requestPermission()
                // Waits for the user's answer to the microphone permission request
                val audioState = audioPermissionHandler.state
                    .filter { state -> state != AudioPermissionState.Idle }
                    .first()
                if (audioState == AudioPermissionState.Rejected && idCaptureRepository.isRecordingMandatory()) {
                    idCaptureRepository.reportTerminalError(MicrophonePermissionDeniedException())
                    activityActionsHandler.closeScreenAction()
                }
            }
            val recordingInitState = screenRecordingInitializer
                .initialize(idScan.isStreamAudioEnabled)
                .first { state -> state != ScreenRecordingInitState.Idle }
            if (recordingInitState == ScreenRecordingInitState.Rejected) {
                idCaptureRepository.reportTerminalError(PermissionDeniedException())
                activityActionsHandler.closeScreenAction()
            } else {
                val openTokStatus = withContext(dispatcherIo) {
                    openTokBinder.initializeSession()
                }
                if (openTokStatus != OpenTokBinder.OpenTokSessionInitResult.Rejected) {
                    val cameraXVideoCapture = CameraXVideoCapture(
                        initialized,
                        incodeCamera.config.analyzerFormat
                    )
                    openTokBinder.bindVideoCapture(
                        frameProvider = cameraXVideoCapture,
                        microphoneEnabled = idScan.isStreamAudioEnabled
                    )
                    // Forwards every analyzed camera frame to the streaming video capture
                    frameAnalyzerWrapper.setOnFrameCallback {
                        cameraXVideoCapture.passFrame(it)
                    }
                }
            }
            updateUiState {
                copy(
                    pageNumber = idCaptureState.submittedPages.size + 1
                )
            }
            startAutoCaptureExpirationTimer()
            sendAnalyticsEventForFirstClassification()
        }
    }
}
