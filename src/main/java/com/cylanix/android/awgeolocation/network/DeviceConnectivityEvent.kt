package com.cylanix.android.awgeolocation.network

/**
 *
 * Event determining whether the device is connected to a network. Posted from [com.cylanix.android.awgeolocation.network.DeviceConnectivityManager]
 *
 * @property isConnected Whether the device is connected to a network.
 */
data class DeviceConnectivityEvent(
    val isConnected: Boolean
)
