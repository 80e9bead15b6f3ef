/*
 * Turns platform network callbacks into DeviceConnectivityEvent posts on a FutureEventBus.
 * registerNetworkCallback asks the system ConnectivityManager for an internet-capable cellular,
 * Wi-Fi or Ethernet network and hands it an anonymous callback. Its onAvailable and onLost both go
 * through postConnectivityEvent. That method posts the first connection at once, schedules later
 * connections under a shared key, and on loss cancels that key before posting disconnected. Each
 * step also posts a LogEvent.
 */
package com.cylanix.android.awgeolocation.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.core.content.ContextCompat

import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus

/**
 * Device connectivity manager internal to this SDK.
 */
class DeviceConnectivityManager(
    private val bus: FutureEventBus,
    private val appConfig: AppConfig
) : ConnectivityManager.NetworkCallback(), IDeviceConnectivityManager {

    /**
     * Delay in milliseconds applied to every connected event after the first; 5000 means five
     * seconds.
     */
    private val debounceTime = 5000L
    /**
     * postFutureUnique schedules under this key and cancelFuture clears it, so a loss can drop a
     * pending connected post.
     */
    private val connectedDebouncedEventID = "DEVICE_CONNECTED_DEBOUNCE"

    override fun registerNetworkCallback() {
        // This is a local captured by the callback, so each call to registerNetworkCallback gets
        // its own flag and only its first onAvailable skips the delay.
        var initialConnection = true

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()

        val callback = object : ConnectivityManager.NetworkCallback() {
            private fun postConnectivityEvent(isConnected: Boolean) {
                bus.post(LogEvent("Connectivity Event Detected", mapOf("connected" to isConnected.toString())))
                if (isConnected) {
                    if (initialConnection) {
                        initialConnection = false
                        bus.post(LogEvent("Initial connection detected, ignoring debounce"))
                        bus.post(DeviceConnectivityEvent(true))
                    } else {
                        bus.post(LogEvent("Debouncing connected event"))
                        bus.postFutureUnique(DeviceConnectivityEvent(true), debounceTime, connectedDebouncedEventID)
                    }
                } else {
                    // Cancelling first means a connect followed by a loss within 5000 ms ends with
                    // false only, never a late true.
                    bus.cancelFuture(connectedDebouncedEventID)
                    bus.post(LogEvent("Posting disconnected event immediately"))
                    bus.post(DeviceConnectivityEvent(false))
                }
            }

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                postConnectivityEvent(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                postConnectivityEvent(false)
            }
        }

        // If the service lookup yields null, the safe call skips requestNetwork and this
        // registration posts nothing.
        ContextCompat.getSystemService(appConfig.context, ConnectivityManager::class.java)
            ?.requestNetwork(request, callback)
    }
}
