package com.telrofen.welcome_sdk.commons.utils

/** Device orientation in steps of 90 degrees. */
object OrientationUtils {
    private const val HYSTERESIS = 15

    /** The 90-degree step nearest [orientation]; keeps [current] until the device turns clearly past the half-way angle. */
    @JvmStatic
    fun snapOrientation(orientation: Int, current: Int): Int {
        var distance = Math.abs(orientation - current)
        distance = Math.min(distance, 360 - distance)
        if (distance < 45 + HYSTERESIS) return current
        return (orientation + 45) / 90 * 90 % 360
    }
}
