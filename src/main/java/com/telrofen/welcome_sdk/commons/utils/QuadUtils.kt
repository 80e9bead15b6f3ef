package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Point
import kotlin.math.abs

object QuadUtils {
    /** The area enclosed by the corners of [quad], in square pixels. */
    @JvmStatic
    fun calculateArea(quad: Array<Point>): Int =
        abs(quad.indices.sumOf { quad[it].x * quad[(it + 1) % quad.size].y - quad[(it + 1) % quad.size].x * quad[it].y }) / 2
}
