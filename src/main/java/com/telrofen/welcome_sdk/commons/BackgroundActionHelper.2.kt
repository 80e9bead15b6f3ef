package com.telrofen.welcome_sdk.commons

import android.widget.ExpandableListView

private var mask: Long = 0L
private var flowCounter: Int = 1
private var flowState: Int = initState()

internal fun initMask() {
    mask = -3332659834352543590L
}

// Runs once while the file class is loaded
private fun initState(): Int {
    initMask()
    ExpandableListView.getPackedPositionType(0L)
    val next = flowCounter + 13
    val state = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    return state
}
