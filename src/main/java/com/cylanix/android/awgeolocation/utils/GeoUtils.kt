package com.cylanix.android.awgeolocation.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// The app's auth status checker and retry counter serve the SDK too.
typealias GeoUtilsAuthStatus = com.cylanix.sportsbook.core.config.AuthStatus
typealias GeoUtilsAuthStatusChecker = com.cylanix.sportsbook.core.config.AuthStatusChecker
typealias GeoUtilsRetryCounter = com.cylanix.sportsbook.core.tools.RetryCounter

enum class DateFormat(val pattern: String) {
    ISO_DATE_TIME_MILLIS("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    ISO_DATE_TIME("yyyy-MM-dd'T'HH:mm:ss'Z'"),
}

/** A time read from the device's clock. */
class DeviceDate(time: Long = System.currentTimeMillis()) : Date(time)

/** A time sent by the backend (UTC). */
class RemoteDate(time: Long) : Date(time)

private fun parseIsoDate(text: String): Date? =
    DateFormat.values().firstNotNullOfOrNull { format ->
        try {
            SimpleDateFormat(format.pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)
        } catch (e: Exception) {
            null
        }
    }

internal class RemoteDateDeserializer : JsonDeserializer<RemoteDate> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): RemoteDate? =
        json?.takeIf { it.isJsonPrimitive }?.asString?.let { parseIsoDate(it) }?.let { RemoteDate(it.time) }
}

internal class DeviceDateDeserializer : JsonDeserializer<DeviceDate> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DeviceDate? =
        json?.takeIf { it.isJsonPrimitive }?.asString?.let { parseIsoDate(it) }?.let { DeviceDate(it.time) }
}

/** The device clock, as the SDK reads it. */
interface IGeoUtilsDateHelper {
    fun now(): DeviceDate
    /** Milliseconds from now until [date]; negative once it has passed. */
    fun millisUntil(date: Date): Long = date.time - now().time
}

internal class GeoUtilsDateHelper : IGeoUtilsDateHelper {
    override fun now() = DeviceDate()
}

/** Shortens a long value for logs: its first and last six characters around an ellipsis. */
fun ellipsizeMiddle(value: String): String =
    if (value.length <= 12) value else "${value.take(6)}…${value.takeLast(6)}"

@JvmName("ellipsizeMiddleOf")
fun String.ellipsizeMiddle(): String = ellipsizeMiddle(this)

/** Drops null values, and with [recursive] those of nested maps too. */
@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.removeNull(recursive: Boolean = true): Map<K, V> =
    entries.mapNotNull { (key, value) ->
        when {
            value == null -> null
            recursive && value is Map<*, *> -> key to ((value as Map<Any?, Any?>).removeNull(true) as V)
            else -> key to value
        }
    }.toMap()
