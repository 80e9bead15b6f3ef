/*
 * Builds a drop-shadow modifier: `composed` keeps one Paint and one BlurMaskFilter per call site,
 * and `drawBehind` paints a content-sized rectangle in the given color, shifted by the offsets and
 * optionally blurred, before the content itself draws.
 */
package com.telrofen.welcome_sdk.ui.composables

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.extensions.toPx

/** Draws a rectangle of [color], shifted by the offsets and blurred by [blurRadius], behind the content. */
fun Modifier.shadowCustom(
    color: Color = Color.Black,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp
): Modifier = composed {
    // remembered paint
    val paint = remember { Paint() }

    // The radius is converted with the current density because BlurMaskFilter takes its radius in
    // pixels.
    val blurRadiusPx = blurRadius.toPx(LocalDensity.current)

    // remembered blur filter
    val maskFilter = remember { BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL) }

    drawBehind {
        drawIntoCanvas { canvas ->
            val frameworkPaint = paint.asFrameworkPaint()
            // With a zero radius no mask filter is applied here, so the rectangle keeps sharp
            // edges.
            if (blurRadius != 0.dp) {
                frameworkPaint.setMaskFilter(maskFilter)
            }
            frameworkPaint.setColor(color.toArgb())
            val left = offsetX.toPx()
            val top = offsetY.toPx()
            // The rectangle keeps the content's size and moves by the offsets; with offsetX 4.dp
            // at density 2, left is 8px and right is width plus 8px.
            canvas.drawRect(
                left,
                top,
                size.width + left,
                size.height + top,
                paint
            )
        }
    }
}
