package com.telrofen.welcome_sdk.ui.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Base of the camera presenters: the repository, the detection thread, whether a frame is processed, and the
 * frame checks (lighting, sharpness, the device's environment).
 */
abstract class CameraPresenter(view: CameraContract.View, protected val repository: IncodeWelcomeRepository) :
    BaseModulePresenter(view) {

    /** Frames are analysed one at a time, off the main thread. */
    @JvmField
    protected val mDetectionScheduler: Scheduler = Schedulers.single()
    private var processingEnabled = false
    private var processingInProgress = false

    protected fun enableProcessing(enabled: Boolean) {
        processingEnabled = enabled
    }

    protected fun setProcessingInProgress(inProgress: Boolean) {
        processingInProgress = inProgress
    }

    /** A frame is skipped while processing is off or another frame is still being processed. */
    open fun skipProcessingFrame(): Boolean = !processingEnabled || processingInProgress

    open fun onPause() {
    }

    open fun onDestroy() {
    }

    /** The frame's mean grey level (0-255, on a 32x32 grid) is under [brightnessThreshold]. */
    protected fun isTooDark(bitmap: Bitmap, brightnessThreshold: Float): Boolean = grid(bitmap).average() < brightnessThreshold

    /** The variance of the Laplacian of the bitmap's 32x32 grey grid is under 50: too few edges, a blurred picture. */
    protected fun isBlurred(bitmap: Bitmap?): Boolean {
        if (bitmap == null) return true
        val g = grid(bitmap)
        val laplacian = (1 until 31).flatMap { y -> (1 until 31).map { x ->
            g[(y - 1) * 32 + x] + g[(y + 1) * 32 + x] + g[y * 32 + x - 1] + g[y * 32 + x + 1] - 4 * g[y * 32 + x] } }
        val mean = laplacian.average()
        return laplacian.sumOf { (it - mean) * (it - mean) } / laplacian.size < 50
    }

    /** Whether the device looks like a real one: no emulator build and no test-signed system. */
    protected fun isDeviceEnvironmentSafe(): Single<Boolean> = Single.fromCallable {
        !(Build.FINGERPRINT.startsWith("generic") || Build.TAGS?.contains("test-keys") == true)
    }

    private fun grid(bitmap: Bitmap): DoubleArray = DoubleArray(32 * 32) { i ->
        val c = bitmap.getPixel((i % 32) * bitmap.width / 32, (i / 32) * bitmap.height / 32)
        0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)
    }
}
