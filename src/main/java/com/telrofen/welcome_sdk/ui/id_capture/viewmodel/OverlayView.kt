/*
 * Draws a closed four-sided outline from corner points. updatePoints flattens Point objects into
 * alternating x/y floats, stores them and requests a redraw, and onDraw then marks each corner and
 * joins them in order.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

class OverlayView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    n: Int = 0,
) : View(context, attributeSet, n) {
    private val paint: Paint = Paint().apply {
        style = Paint.Style.FILL
        // -1 is the ARGB value 0xFFFFFFFF, opaque white.
        color = -1
        strokeWidth = 10.0f
    }

    /** Flat x/y coordinates of the four corners to outline. */
    var points: FloatArray? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A local copy lets the nullable mutable property be smart-cast.
        val points = this.points
        if (points != null) {
            canvas.drawPoints(points, paint)
            // Needs at least eight floats (four points), or indexing throws; any points past the
            // fourth get a dot but no line.
            canvas.drawLine(points[0], points[1], points[2], points[3], paint)
            canvas.drawLine(points[2], points[3], points[4], points[5], paint)
            canvas.drawLine(points[4], points[5], points[6], points[7], paint)
            canvas.drawLine(points[6], points[7], points[0], points[1], paint)
        }
    }

    fun updatePoints(points: Array<Point>) {
        val points2 = FloatArray(points.size * 2)
        // Even slots take x and odd slots take y of point i / 2, so slot 5 holds points[2].y.
        for (i in points2.indices) {
            val n: Float
            if (i % 2 == 0) {
                n = points[i / 2].x.toFloat()
            } else {
                n = points[i / 2].y.toFloat()
            }
            points2[i] = n
        }
        this.points = points2
        invalidate()
    }
}
