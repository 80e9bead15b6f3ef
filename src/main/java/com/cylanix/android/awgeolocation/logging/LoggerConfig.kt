/*
 * Holds logger settings as immutable values; only loggerName must be given, and every other field
 * has a default, such as a sample rate of 1f.
 */
package com.cylanix.android.awgeolocation.logging

@Suppress("MagicNumber")
data class LoggerConfig(
    val loggerName: String,
    val serviceName: String = "geolocation-android",
    val networkInfoEnabled: Boolean = true,
    val logcatLogsEnabled: Boolean = false,
    val datadogLogsEnabled: Boolean = true,
    val bundeWithTraceEnabled: Boolean = false,
    val bundleWithRumEnabled: Boolean = true,
    val sampleRate: Float = 1f
)
