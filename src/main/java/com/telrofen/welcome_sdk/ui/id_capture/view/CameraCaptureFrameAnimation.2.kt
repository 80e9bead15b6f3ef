package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.j_2
import androidx.compose.animation.core.m0_2
import androidx.compose.runtime.v0_2

import j0.l_2

internal suspend fun animateCaptureFrame(
    frameAlpha: Animatable<Float, j_2>,
    targetColor: Long,
    animationSpec: m0_2<Float>,
    velocityTracker: v0_2,
) {
    val targetAlpha = l_2.g(
        targetColor
    )
    frameAlpha.animateTo(
        targetValue = targetAlpha,
        animationSpec = animationSpec,
        block = { velocityTracker.value = value }
    )
}
