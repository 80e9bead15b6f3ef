package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v0_2

@JvmField
internal var dispatchState: Int = 0

private val baseDimension: Float = 0f

// Forwards the composer and change flags to the shared dispatcher.
private fun composeContent(composer: Composer, changed: Int) {
    dispatch(arrayOf<Any?>(composer, changed), 428205508, -428205506, changed)
}

// Forwards the float state update to the shared dispatcher.
private fun updateFloatState(state: v0_2, value: Float) {
    // The last argument is the clock time cut to Int, so it varies per call and may be negative.
    dispatch(
        arrayOf<Any?>(state, value), 1620603594, -1620603591,
        System.currentTimeMillis().toInt()
    )
}
