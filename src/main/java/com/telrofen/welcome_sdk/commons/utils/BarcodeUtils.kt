/*
 * Holds only two counters; init sets counterB to 33.
 */
package com.telrofen.welcome_sdk.commons.utils

public object BarcodeUtils {
    private var counterA = 0
    private var counterB = 1
    init {
        val i = counterA + 33
        counterB = i % 128
    }
}
