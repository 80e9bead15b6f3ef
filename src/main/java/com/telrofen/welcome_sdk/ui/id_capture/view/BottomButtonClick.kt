/*
 * Wraps an event and its handler as a no-argument callback that sends that event when invoked.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal class BottomButtonClick(
    private val onEvent: (IdCaptureUiEvent) -> Unit,
    private val event: IdCaptureUiEvent,
) : () -> Unit {
    override fun invoke() {
        onEvent(event)
    }
}
