/*
 * Reduces the current capture UI state to an error state that keeps the old state for restoring.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCapturePresentableError

internal class ShowErrorState(private val error: Throwable, private val viewModel: IdCaptureViewModel) :
    (CaptureUiState) -> CaptureUiState {
    override fun invoke(currentState: CaptureUiState): CaptureUiState {
        // Presentable errors pass through unchanged; other throwables are converted with from.
        val presentableError =
            (error as? IdCapturePresentableError
                ?: IdCapturePresentableError.from(error))

        // A condensed layout forces a 0.85 frame multiplier; otherwise the current one is kept.
        val multiplier = if (viewModel.shouldUseCondenseLayout) 0.85f else currentState.captureFrameSpec.multiplier
        return CaptureUiState.ErrorThereWasAProblem(
            restoredState = currentState,
            presentableError = presentableError,
            captureFrameSpec = currentState.captureFrameSpec.copy(
                multiplier = multiplier
            )
        )
    }
}
