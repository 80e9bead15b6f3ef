/*
 * Turns a capture UI state into an ErrorBlurryId state built from that previous state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ErrorBlurryStateUpdate : Function1<CaptureUiState, CaptureUiState> {
    override fun invoke(prev: CaptureUiState): CaptureUiState = CaptureUiState.Companion.ErrorBlurryId(prev)
}
