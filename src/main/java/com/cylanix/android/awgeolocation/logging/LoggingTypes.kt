package com.cylanix.android.awgeolocation.logging

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.provider.Settings
import com.cylanix.android.awgeolocation.config.AppConfig
import java.util.UUID

/** Supplies attributes for log entries. */
fun interface IAttributeProvider {
    fun getAttributes(): Map<String, Any?>
}

/**
 * Ties the events of one locate request together: its reason, whether it was forced, and a
 * unique id.
 */
data class FlowIdentifier(val reason: String, val force: Boolean = false) : IAttributeProvider {
    val flowUUID: String = UUID.randomUUID().toString()

    override fun getAttributes(): Map<String, Any?> =
        mapOf("flow" to mapOf("id" to flowUUID, "reason" to reason, "force" to force))
}

/** An event that belongs to a locate request. */
interface IFlowAwareEvent {
    val flowIdentifier: FlowIdentifier
}

/** A named log entry with its level. */
interface ILogEvent {
    val eventName: String
    val logLevel: LogLevel
}

internal enum class InfoEvent(override val eventName: String) : ILogEvent {
    INVALID_LICENSE("Invalid License"),
    XPOINT_ALLOWED("Xpoint Allowed"),
    XPOINT_DENIED("Xpoint Denied"),
    XPOINT_REQUEST("Xpoint Request");

    override val logLevel get() = LogLevel.INFO
}

internal enum class DetailedInfoEvent(override val eventName: String) : ILogEvent {
    INVALID_CONFIG("Invalid Config"),
    LOCATE_USER("Locate User");

    override val logLevel get() = LogLevel.DETAILED_INFO
}

internal enum class ErrorEvent(override val eventName: String) : ILogEvent {
    AMPLITUDE_READ_EXCEPTION("Amplitude Read Exception"),
    INVALID_VENDOR_PARAMETERS("Invalid Vendor Parameters"),
    RETRIEVE_VENDOR_PARAMETERS("Retrieve Vendor Parameters");

    override val logLevel get() = LogLevel.ERROR
}

/** Sends log entries, with the global attributes, to the app's callback. */
interface ILogHandler {
    fun log(eventName: String, logLevel: LogLevel, attributeProviders: List<IAttributeProvider>?)

    fun log(event: ILogEvent, flowIdentifier: FlowIdentifier, vararg attributeProviders: IAttributeProvider) =
        log(event.eventName, event.logLevel, listOf(flowIdentifier) + attributeProviders)

    fun log(event: ILogEvent, attributeProvider: IAttributeProvider) =
        log(event.eventName, event.logLevel, listOf(attributeProvider))
}

/** Tags that the app's logger adds to every entry. */
interface IShadowTagToAttributes {
    fun setAttributes(attributes: Map<String, Any>)
}

/** The device's id, as the feature flags know it. */
data class DeviceID(val id: String)

/** The device id attribute (Settings.Secure.ANDROID_ID). */
internal class DeviceIDAttributeProvider(private val appConfig: AppConfig) : IAttributeProvider {
    @SuppressLint("HardwareIds")
    val deviceId: String = Settings.Secure.getString(appConfig.context.contentResolver, Settings.Secure.ANDROID_ID)
        ?: UUID.randomUUID().toString()

    override fun getAttributes(): Map<String, Any?> = mapOf("deviceId" to deviceId)
}

/** The battery level and charging state, from the sticky battery broadcast. */
internal class BatteryInfo(private val appConfig: AppConfig) : IAttributeProvider {
    override fun getAttributes(): Map<String, Any?> {
        val status = appConfig.context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = status?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = status?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        val plugged = status?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        return mapOf(
            "battery" to mapOf(
                "level" to if (level >= 0 && scale > 0) level * 100 / scale else null,
                "charging" to (plugged != 0),
            )
        )
    }
}
