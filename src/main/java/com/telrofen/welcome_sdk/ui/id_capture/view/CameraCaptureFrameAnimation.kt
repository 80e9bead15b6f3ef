package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.j_2
import androidx.compose.animation.core.m0_2
import androidx.compose.runtime.v0_2

import j0.l_2

import kotlinx.coroutines.k0_2

internal class CameraCaptureFrameAnimation(
    private val animatable: Animatable<Float, j_2>,
    private val target: Long,
    private val animationSpec: m0_2<Float>,
    private val `cancelState$delegate`: v0_2,
) : suspend (k0_2) -> Unit {
    // Animates towards the target size's dimension and mirrors each frame's value into the state.
    override suspend operator fun invoke(scope: k0_2) {
        animatable.animateTo(
            l_2.j(target),
            animationSpec,
        ) {
            `CameraCaptureFrame_JuQiiG0$lambda$50`(`cancelState$delegate`, n())
        }
    }
}
