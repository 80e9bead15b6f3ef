/*
 * Stateless reducer that maps any current capture UI state to a ShowTheBackOfYourId state built
 * from that state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ScanIdBackStateReducer : (CaptureUiState) -> CaptureUiState {
    override fun invoke(currentState: CaptureUiState) : CaptureUiState {
        return CaptureUiState.ShowTheBackOfYourId(currentState)
    }
}
