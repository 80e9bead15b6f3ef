package tech.solnovia.db

import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.os.Build
import tech.solnovia.dto.WiFiItem
import tech.solnovia.getCurrentTimestamp

/** A Wi-Fi access point seen in a scan or as the connected network. */
class WifiAccessPoint(
    val bssid: String,
    val ssid: String,
    val isConnected: Boolean,
    val level: Int?,
    val frequency: Int?,
    val channelWidth: Int? = null,
    val centerFreq0: Int? = null,
    val centerFreq1: Int? = null,
    val capabilities: String? = null,
    val isHotSpot: Boolean? = null,
    val lastSeen: Long = getCurrentTimestamp(),
    val venueName: String? = null,
    val operatorFriendlyName: String? = null,
) : Record() {

    companion object {
        @Suppress("DEPRECATION")
        fun toWifiAccessPoint(scanResult: ScanResult, isConnected: Boolean, isHotspot: Boolean?): WifiAccessPoint =
            WifiAccessPoint(
                bssid = scanResult.BSSID,
                ssid = scanResult.SSID ?: "",
                isConnected = isConnected,
                level = scanResult.level,
                frequency = scanResult.frequency,
                channelWidth = if (Build.VERSION.SDK_INT >= 23) scanResult.channelWidth else null,
                centerFreq0 = if (Build.VERSION.SDK_INT >= 23) scanResult.centerFreq0 else null,
                centerFreq1 = if (Build.VERSION.SDK_INT >= 23) scanResult.centerFreq1 else null,
                capabilities = scanResult.capabilities,
                isHotSpot = isHotspot,
                // ScanResult.timestamp is microseconds since boot; the item keeps wall-clock time.
                lastSeen = getCurrentTimestamp(),
                venueName = if (Build.VERSION.SDK_INT >= 23) scanResult.venueName?.toString() else null,
                operatorFriendlyName = if (Build.VERSION.SDK_INT >= 23) scanResult.operatorFriendlyName?.toString() else null,
            )

        @Suppress("DEPRECATION")
        fun toWifiAccessPoint(wifiInfo: WifiInfo): WifiAccessPoint = WifiAccessPoint(
            bssid = requireNotNull(wifiInfo.bssid),
            ssid = wifiInfo.ssid ?: "",
            isConnected = true,
            level = wifiInfo.rssi,
            frequency = wifiInfo.frequency,
        )

        fun toWifiItem(accessPoint: WifiAccessPoint, adId: String): WiFiItem = WiFiItem(
            adId = adId,
            bssid = accessPoint.bssid,
            isConnected = accessPoint.isConnected,
            ssid = accessPoint.ssid,
            level = accessPoint.level,
            frequency = accessPoint.frequency,
            channelWidth = accessPoint.channelWidth,
            centerFreq0 = accessPoint.centerFreq0,
            centerFreq1 = accessPoint.centerFreq1,
            capabilities = accessPoint.capabilities,
            isHotSpot = accessPoint.isHotSpot,
            lastSeen = accessPoint.lastSeen,
            venueName = accessPoint.venueName,
            operatorFriendlyName = accessPoint.operatorFriendlyName,
            timestamp = accessPoint.timestamp,
        )
    }
}
