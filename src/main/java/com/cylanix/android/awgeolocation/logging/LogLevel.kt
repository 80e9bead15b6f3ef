/*
 * Maps each level to an Android Log priority; DETAILED_INFO and INFO share Log.INFO.
 */
package com.cylanix.android.awgeolocation.logging

import android.util.Log

enum class LogLevel(val androidLogLevel: Int) {
    DEBUG(Log.DEBUG),
    DETAILED_INFO(Log.INFO),
    INFO(Log.INFO),
    ERROR(Log.ERROR),
}
