/*
 * Wraps an event callback as a no-argument click handler that always sends
 * IdCaptureUiEvent.HelpCloseClicked.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal class HelpCloseClickHandler(
    private val onEvent: (IdCaptureUiEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(IdCaptureUiEvent.HelpCloseClicked)
    }
}
