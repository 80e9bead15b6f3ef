/*
 * Draws a two-segment ring chart on a plain Android view. setArcDegrees turns percentages into
 * sweep angles, setArcColors sets the stroke colors and setPadAngle sets the gap. Each setter
 * stores its state and calls invalidate so onDraw repaints with the new values. The first arc
 * begins at twelve o'clock and the second begins where the first ends.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.piechart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.floor

@SuppressLint("ViewConstructor")
open class RNPieChartView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    /**
     * Sweeps in degrees, already floored; the second arc's start angle is derived from
     * arcOneDegrees, so changing one percentage shifts the other segment too.
     */
    private var arcOneDegrees = 0f
    private var arcTwoDegrees = 0f

    private lateinit var arcPaintOne: Paint
    private lateinit var arcPaintTwo: Paint

    private var arcPadding = 0f

    init {
        arcPaintOne = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 16f
        }
        arcPaintTwo = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 16f
        }

        arcPadding = 4f
    }

    /**
     * Both arcs use the same fixed oval bounds, not the view's measured size. Example: degrees 90
     * and 270 with padding 4 give arc one a start of -88 and a sweep of 86, and arc two a start of
     * 2 and a sweep of 266.
     */
    private fun drawArc(canvas: Canvas) {
        // Both arcs start from the top and are inset by half the padding on each side.
        val startAngle = -90f

        canvas.drawArc(
            10f,
            -30f,
            140f,
            100f,
            startAngle + arcPadding / 2,
            arcOneDegrees - arcPadding,
            false,
            arcPaintOne
        )
        canvas.drawArc(
            10f,
            -30f,
            140f,
            100f,
            (startAngle + arcOneDegrees) + arcPadding / 2,
            arcTwoDegrees - arcPadding,
            false,
            arcPaintTwo
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawArc(canvas)
    }

    fun setArcColors(colors: Array<String>) {
        if (colors.isNotEmpty()) {
            arcPaintOne.color = Color.parseColor(colors[0])
            if (colors.size > 1) {
                arcPaintTwo.color = Color.parseColor(colors[1])
            } else {
                // Zero is a fully transparent color, so a missing second color hides that segment
                // instead of leaving its previous color in place.
                arcPaintTwo.color = 0
            }
        } else {
            arcPaintOne.color = 0
            arcPaintTwo.color = 0
        }
        invalidate()
    }

    fun setArcDegrees(percentages: Array<Int>) {
        if (percentages.isNotEmpty()) {
            // Example: 33 gives 360 * 0.33 = 118.8, floored to 118 degrees; dividing by 100f
            // avoids integer division, which would turn every value below 100 into 0.
            arcOneDegrees = floor((360 * (percentages[0] / 100f)))
            arcTwoDegrees = if (percentages.size > 1) {
                floor((360 * (percentages[1] / 100f)))
            } else {
                0f
            }
        } else {
            arcOneDegrees = 0f
            arcTwoDegrees = 0f
        }
        invalidate()
    }

    fun setPadAngle(padAngle: Int) {
        arcPadding = padAngle.toFloat()
        invalidate()
    }

    private companion object
}
