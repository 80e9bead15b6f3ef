/*
 * Builds a nested device and OS description for log attributes, read fresh from Build on each
 * call.
 */
package com.cylanix.android.awgeolocation.logging

import android.annotation.SuppressLint
import android.os.Build
import com.cylanix.android.awgeolocation.utils.DateFormat
import com.cylanix.android.awgeolocation.utils.DeviceDate
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@SuppressLint("PublicApiNotReused")
internal class SystemInfo(
    private val deviceID: IAttributeProvider,
    private val batteryInfo: IAttributeProvider
) : IAttributeProvider {
    /**
     * The device map is extended with the deviceID provider's attributes and the outer systemInfo
     * map with the battery provider's, so keys from those providers replace built-in ones of the
     * same name.
     */
    override fun getAttributes() = mapOf(
        "systemInfo" to mapOf(
            "device" to mapOf(
                "model" to Build.MODEL,
                "brand" to Build.BRAND,
                "manufacturer" to Build.MANUFACTURER,
                "product" to Build.PRODUCT,
                "time" to SimpleDateFormat(
                    DateFormat.ISO_DATE_TIME_MILLIS.pattern,
                    Locale.getDefault()
                ).apply {
                    // The timestamp is always rendered in UTC, whatever the device's time zone.
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(currentDate),
            ).plus(deviceID.getAttributes()),
            "os" to mapOf(
                "version" to Build.VERSION.SDK_INT,
                "name" to Build.VERSION.RELEASE,
            ),
        ).plus(batteryInfo.getAttributes())
    )

    val currentDate: DeviceDate
        get() = DeviceDate()
}
