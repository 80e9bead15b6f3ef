/*
 * Turns a capture UI state into an ErrorMisalignedId state built from that previous state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ErrorMisalignedStateUpdate : Function1<CaptureUiState, CaptureUiState> {
    override fun invoke(prev: CaptureUiState): CaptureUiState = CaptureUiState.Companion.ErrorMisalignedId(prev)
}
