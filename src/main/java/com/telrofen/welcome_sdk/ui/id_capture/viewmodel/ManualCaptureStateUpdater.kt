package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/** Switches the capture UI to manual photo taking, keeping the current document type. */
internal object ManualCaptureStateUpdater : (CaptureUiState) -> CaptureUiState {
    override fun invoke(currentState: CaptureUiState): CaptureUiState {
        val takePhotoManually: CaptureUiState = with(CaptureUiState) {
            currentState.TakePhotoManually(
                CaptureUiState.CaptureFrameSpec.from(currentState.captureFrameSpec.documentType, false)
            )
        }
        return takePhotoManually
    }
}
