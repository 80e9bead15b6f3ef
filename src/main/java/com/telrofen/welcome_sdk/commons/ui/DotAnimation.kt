package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/** Three dots that light up in turn while the screen waits (processing, upload). */
class DotAnimation(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var litDot = 0
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            litDot = (litDot + 1) % DOTS
            invalidate()
            postDelayed(this, STEP_MILLIS)
        }
    }

    fun start() {
        if (running) return
        running = true
        post(tick)
    }

    fun stop() {
        running = false
        removeCallbacks(tick)
    }

    fun stopAnimation() = stop()

    fun isRunning(): Boolean = running

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val cy = height / 2f
        val r = w / (DOTS * 4)
        for (i in 0 until DOTS) {
            paint.alpha = if (running && i == litDot) 255 else 96
            canvas.drawCircle(paddingLeft + w / DOTS * (i + 0.5f), cy, r, paint)
        }
    }

    private companion object {
        const val DOTS = 3
        const val STEP_MILLIS = 300L
    }
}
