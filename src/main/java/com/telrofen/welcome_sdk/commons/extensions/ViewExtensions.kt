package com.telrofen.welcome_sdk.commons.extensions

import android.view.View

private const val DOUBLE_CLICK_INTERVAL_MS = 1000L

/** Keeps the view from taking a second click until the interval has passed. */
fun View.preventDoubleClick() {
    isEnabled = false
    postDelayed({ isEnabled = true }, DOUBLE_CLICK_INTERVAL_MS)
}
