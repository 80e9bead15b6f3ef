/*
 * Animates a small bar waveform. start() subscribes to a 170 ms interval delivered on the main
 * thread, and each tick rebuilds the bar rectangles and invalidates so onDraw paints them. stop()
 * cancels the ticks but keeps the last bars, so the final frame stays visible.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import com.telrofen.welcome_sdk.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * View that draws a waveform animation
 */
class WaveformAnimationView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private val paint = Paint()
    private val waveformHeight = resources.getDimension(R.dimen.onboard_sdk_video_selfie_waveform_height)
    private val waveformWidth = resources.getDimension(R.dimen.onboard_sdk_video_selfie_waveform_width)
    private val bars = mutableListOf<RectF>()
    private val disposables = CompositeDisposable()

    init {
        paint.color = ContextCompat.getColor(context, R.color.onboard_sdk_Waveform)
        paint.style = Paint.Style.FILL
    }

    fun start() {
        // Clearing first keeps repeated start() calls from stacking several timers.
        disposables.clear()
        disposables += Observable.interval(170, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                randomizeBars(Random.nextFloat())
                invalidate()
            }
    }

    private fun randomizeBars(position: Float) {
        bars.clear()

        val numBars = 5

        for (i in 0 until numBars) {
            // Gives 40 to 99 px, since the upper bound is exclusive.
            val randomHeight = Random.nextInt(40, 100).toFloat()

            val barWidth = 7f
            // Bars start a quarter of the waveform width in and step 17 px, leaving 10 px gaps
            // between 7 px bars; for i = 4, dx = width / 4 + 68.
            val dx = (waveformWidth / 4f) + (i * 17f)

            // Centres the bar vertically, shifted up by half the random offset; for example,
            // height 120, bar 60 and position 0.5 give top 29.75 and bottom 89.75.
            val top = (waveformHeight - (randomHeight + position)) / 2f
            val bottom = top + randomHeight

            bars.add(RectF(dx, top, dx + barWidth, bottom))
        }
    }

    fun stop() {
        disposables.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        bars.forEach { bar ->
            canvas.drawRoundRect(bar, 14f, 14f, paint)
        }
    }
}
