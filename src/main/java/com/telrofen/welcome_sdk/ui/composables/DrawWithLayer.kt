package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

/** Runs [block] inside a layer saved on the native canvas and restores the canvas afterwards. */
fun DrawScope.drawWithLayer(block: DrawScope.() -> Unit) {
    val canvas = drawContext.canvas.nativeCanvas
    val saveCount = canvas.saveLayer(null, null)
    block()
    canvas.restoreToCount(saveCount)
}
