package com.telrofen.welcome_sdk.commons.ui

import android.animation.ObjectAnimator
import android.widget.ProgressBar

/** Moves a progress bar to a new value smoothly. */
object ProgressBarAnimation {
    private const val DURATION_MILLIS = 300L

    @JvmStatic
    fun setProgressAnimated(progressBar: ProgressBar?, progress: Int) {
        progressBar ?: return
        ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progress).setDuration(DURATION_MILLIS).start()
    }
}
