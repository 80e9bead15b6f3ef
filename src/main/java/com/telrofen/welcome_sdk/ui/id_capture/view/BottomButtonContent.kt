/*
 * Stores a box scope, an event handler, the button state and an enabled flag, so a composable
 * lambda can draw the bottom button later.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal class BottomButtonContent(
    private val modifier: BoxScope,
    private val onEvent: (IdCaptureUiEvent) -> Unit,
    private val button: CaptureUiState.BottomButton,
    private val enabled: Boolean,
) : @Composable () -> Unit {
    // Recomposes the bottom button with the captured arguments.
    @Composable
    override fun invoke() {
        // The stored BoxScope is the receiver for the BottomButton extension call.
        modifier.BottomButton(onEvent, button, enabled)
    }
}
