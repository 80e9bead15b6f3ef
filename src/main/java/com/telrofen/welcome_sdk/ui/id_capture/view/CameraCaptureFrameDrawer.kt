package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.graphics.c1_2
import androidx.compose.ui.graphics.s1_2

import j0.b_2

import k0.f_2

internal class CameraCaptureFrameDrawer(
    private val backgroundColor: Long,
    private val cornerRadius: Float,
    private val topLeft: Long,
    private val size: Long,
) : (f_2) -> Unit {
    override fun invoke(drawScope: f_2) {
        // Fill the whole area, then cut a rounded window out of it with the blend mode
        drawScope.R(this.backgroundColor)
        val corner = b_2.b(this.cornerRadius)
        drawScope.W0(
            s1_2.b.d(),
            this.topLeft,
            this.size,
            corner,
            blendMode = c1_2.a.z()
        )
    }
}
