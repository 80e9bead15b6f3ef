/*
 * Acts as a Compose draw lambda that paints an overlay in one color with a see-through rounded
 * window, whose position, size and corner radius are all fixed at construction.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CameraCaptureFrameDrawer(
    private val backgroundColor: Color,
    private val cornerRadius: Float,
    private val topLeft: Offset,
    private val size: Size,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Fill the whole area, then cut a rounded window out of it with the blend mode
        drawScope.drawRect(this.backgroundColor)
        val corner = CornerRadius(this.cornerRadius)
        // The Black color has no visible effect, because BlendMode.Clear erases the pixels it
        // covers instead of painting over them.
        drawScope.drawRoundRect(
            Color.Black,
            this.topLeft,
            this.size,
            corner,
            blendMode = BlendMode.Clear
        )
    }
}
