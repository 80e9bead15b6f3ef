/*
 * Click callback that sends ManualCaptureClicked to onEvent only when enabled is true; when it is
 * false, invoking it does nothing.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal class ManualCaptureClick(
    private val enabled: Boolean,
    private val onEvent: (IdCaptureUiEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onManualCapture()
    }

    fun onManualCapture() {
        if (enabled) {
            onEvent(IdCaptureUiEvent.ManualCaptureClicked)
        }
    }
}
