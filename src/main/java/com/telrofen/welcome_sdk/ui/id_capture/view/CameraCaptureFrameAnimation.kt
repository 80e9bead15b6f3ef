/*
 * Drives a float Animatable toward one dimension of a Size and copies each frame's value into a
 * MutableFloatState, so anything reading that state follows the animation. The class form uses the
 * width as its target. The animateCaptureFrame function uses the height.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Size

import kotlinx.coroutines.CoroutineScope

internal class CameraCaptureFrameAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: Size,
    private val animationSpec: AnimationSpec<Float>,
    private val `cancelState$delegate`: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {
    // Animates towards the target size's dimension and mirrors each frame's value into the state.
    override suspend operator fun invoke(scope: CoroutineScope) {
        animatable.animateTo(
            target.width,
            animationSpec,
        ) {
            // Inside the per-frame block the Animatable is the receiver, so value is its current
            // value at that frame.
            `cancelState$delegate`.floatValue = value
        }
    }
}

internal suspend fun animateCaptureFrame(
    frameAlpha: Animatable<Float, AnimationVector1D>,
    targetColor: Size,
    animationSpec: AnimationSpec<Float>,
    velocityTracker: MutableFloatState,
) {
    val targetAlpha = targetColor.height
    frameAlpha.animateTo(
        targetValue = targetAlpha,
        animationSpec = animationSpec,
        block = { velocityTracker.value = value }
    )
}
