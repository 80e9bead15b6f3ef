package tech.solnovia.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import co.touchlab.kermit.Severity
import logging.LoggerHolder
import tech.solnovia.db.WifiAccessPoint
import tech.solnovia.dto.CollectionError
import tech.solnovia.dto.WiFiItem
import tech.solnovia.sdk.PermissionChecker

internal class WifiInfoCapturer(
    private val context: Context?,
    private val wifiManager: WifiManager?,
    private val permissionChecker: PermissionChecker
) {

    private var error: String? = null

    // Whether the active network is metered; null when it cannot be determined.
    private fun isHotSpot(): Boolean? {
        return try {
            context?.getSystemService(ConnectivityManager::class.java)?.isActiveNetworkMetered
        } catch (throwable: Throwable) {
            null
        }
    }

    fun getWiFiItems(): Pair<Set<WiFiItem>?, String?> {
        // Both permissions are required. A null set with a reason tells callers nothing was
        // collected, unlike an empty set.
        if (!permissionChecker.hasWifiStatePermission || !permissionChecker.hasLocationPermissions) {
            return Pair(null, CollectionError.DENIED.description)
        }

        val wifiManager = wifiManager ?: return Pair(null, CollectionError.NO_WIFI_MANAGER.description)

        // Reset on every call that gets this far, so a message left by startScan is replaced. A
        // disabled radio is reported, but collection still goes on.
        error = if (!wifiManager.isWifiEnabled) {
            "Wifi service is disabled in the device"
        } else {
            null
        }

        val connectionInfo: WifiInfo = wifiManager.connectionInfo
        val wifiList = wifiManager.scanResults

        val currentAPBssid: String? = connectionInfo.bssid

        val wiFiItems = wifiList.map { scanResult ->
            with(scanResult) {
                // Metered state describes the active network, so only the connected entry gets it;
                // all other entries carry null.
                val isHotspot =
                    if (BSSID == currentAPBssid) {
                        isHotSpot()
                    } else {
                        null
                    }

                WifiAccessPoint.toWifiItem(
                    WifiAccessPoint.toWifiAccessPoint(
                        scanResult,
                        BSSID == currentAPBssid,
                        isHotspot
                    ),
                    ""
                )
            }
        }.toMutableSet()

        val currentAp =
            wiFiItems.firstNotNullOfOrNull { wiFiItem -> if (wiFiItem.isConnected) wiFiItem else null }

        // The connected access point may be missing from the scan results; add it from the connection info.
        if (currentAp == null && connectionInfo.bssid != null) {
            // On failure the scan items gathered so far are returned with the exception message in
            // place of error.
            runCatching {
                WifiAccessPoint.toWifiItem(
                    WifiAccessPoint.toWifiAccessPoint(connectionInfo),
                    ""
                )
            }.onFailure {
                val failureLogger = logger
                if (failureLogger.config.minSeverity <= Severity.Warn) {
                    failureLogger.processLog(Severity.Warn, failureLogger.tag, it, "")
                }
                return Pair(wiFiItems, it.message)

            }.onSuccess {
                wiFiItems.add(it)
            }
        }

        return Pair(wiFiItems, error)
    }

    @Suppress("DEPRECATION")
    fun startScan() {
        if (permissionChecker.hasWifiStatePermission && permissionChecker.hasLocationPermissions) {
            // The returned Boolean is not checked; the log line is skipped only when there is no
            // WifiManager.
            wifiManager?.startScan()
                ?: return

            logger.i("Wifi scan requested")
        } else {
            error = "Wifi Scan can not be performed due to permission issue"
        }
    }

    companion object : LoggerHolder()
}
