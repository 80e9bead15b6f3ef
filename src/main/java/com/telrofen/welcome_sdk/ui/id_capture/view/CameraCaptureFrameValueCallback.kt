package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.j_2

internal class CameraCaptureFrameValueCallback(
    private val `cancelState$delegate`: androidx.compose.runtime.v0_2,
) : (
    androidx.compose.animation.core.Animatable<kotlin.Float, androidx.compose.animation.core.j_2>,
) -> kotlin.Unit {
    // Copies the animation's current value into the frame state on every animation frame.
    override fun invoke(animatable: Animatable<Float, j_2>) {
        `CameraCaptureFrame_JuQiiG0$lambda$47`(
            `cancelState$delegate`,
            animatable.n(),
        )
    }
}
