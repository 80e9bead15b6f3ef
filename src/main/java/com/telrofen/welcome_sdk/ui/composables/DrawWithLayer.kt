package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.ui.graphics.h0_2
import k0.f_2

/** Runs [block] inside a layer saved on the native canvas and restores the canvas afterwards. */
fun f_2.drawWithLayer(block: f_2.() -> Unit) {
    val canvas = h0_2.d(j1().b())
    val saveCount = canvas.saveLayer(null, null)
    block()
    canvas.restoreToCount(saveCount)
}
