/*
 * Wraps ManualCaptureButton as a composable lambda that calls it on the stored BoxScope receiver,
 * passing the event callback and enabled flag on each invoke.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal class ManualCaptureButtonContent(
    private val modifier: BoxScope,
    private val onEvent: (IdCaptureUiEvent) -> Unit,
    private val enabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderButton()
    }

    @Composable
    fun renderButton() {
        modifier.ManualCaptureButton(
            onEvent,
            enabled,
        )
    }
}
