// Stand-in for the SDK maker's camera library (com.telrofen.camera, not served): feeds camera frames to the
// analyzer (unless paused), hands each frame to the callbacks, and publishes the analyzer's results.
package com.telrofen.camera.analysis

import android.graphics.Bitmap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class FrameAnalyzerWrapper<T>(
    val frameAnalyzer: FrameAnalyzer<T>?,
    private val sizeProvider: () -> Pair<Int, Int> = { 0 to 0 },
) {
    private val mutableResults = MutableSharedFlow<T>(extraBufferCapacity = 16)
    val results: SharedFlow<T> = mutableResults

    var onBitmapCallback: ((Bitmap) -> Unit)? = null
    private var onFrameCallback: ((Bitmap) -> Unit)? = null
    private var paused = false

    /** Preview size as (height, width). */
    val previewSize: Pair<Int, Int> get() = sizeProvider()

    fun setOnFrameCallback(callback: ((Bitmap) -> Unit)?) {
        onFrameCallback = callback
    }

    fun pauseImageProcessing(pause: Boolean) {
        paused = pause
    }

    suspend fun onResult(action: suspend (T) -> Unit) {
        results.collect { action(it) }
    }

    suspend fun analyze(frame: Bitmap) {
        onFrameCallback?.invoke(frame)
        onBitmapCallback?.invoke(frame)
        if (paused) return
        val analyzer = frameAnalyzer ?: return
        mutableResults.emit(analyzer.processBitmap(frame))
    }
}
