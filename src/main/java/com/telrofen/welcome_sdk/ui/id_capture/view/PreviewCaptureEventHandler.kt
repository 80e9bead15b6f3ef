/*
 * Implements an IdCaptureUiEvent callback whose invoke forwards to an empty handleEvent, so every
 * event passed in is dropped.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal object PreviewCaptureEventHandler : Function1<IdCaptureUiEvent, Unit> {
    override fun invoke(event: IdCaptureUiEvent) {
        handleEvent(event)
    }

    // Events are ignored in the preview.
    private fun handleEvent(event: IdCaptureUiEvent) {
    }
}
