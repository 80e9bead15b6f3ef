/*
 * Converts a numeric size into whole pixels with TypedValue.applyDimension and the context's
 * display metrics. counterA and counterB are shared by both methods and stepped mod 128.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.util.TypedValue

object Utils {
    private var counterA = 1
    private var counterB = 0
    init {
        val i = counterA + 45
        counterB = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun toPixels(
        context: Context,
        f: Float
    ): Int {
        val i = counterB + 25
        counterA = i % 128
        // Parity picks the unit. After init counterB is 46, so i is 71, which is odd, and unit 1
        // (dip) scales by density. Unit 0 (px) returns f unchanged. The toInt that follows
        // truncates toward zero.
        val applyDimension: Float = if (i % 2 == 0) {
            TypedValue.applyDimension(0, f, context.resources.displayMetrics)
        } else {
            TypedValue.applyDimension(1, f, context.resources.displayMetrics)
        }
        return applyDimension.toInt()
    }

    @JvmStatic
    fun dipToPixels(
        context: Context,
        i: Int
    ): Int {
        val i2 = counterA + 53
        counterB = i2 % 128
        val applyDimension = TypedValue.applyDimension(
            1,
            i.toFloat(),
            context.resources.displayMetrics
        )
        return applyDimension.toInt()
    }
}
