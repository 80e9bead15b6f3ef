package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

internal class CameraCaptureFrameValueCallback(
    private val `cancelState$delegate`: MutableFloatState,
) : (
    Animatable<Float, AnimationVector1D>,
) -> Unit {
    // Copies the animation's current value into the frame state on every animation frame.
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        `cancelState$delegate`.floatValue = animatable.value
    }
}
