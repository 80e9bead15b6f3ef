package com.cylanix.android.awgeolocation.network

interface IDeviceConnectivityManager {
    /** Starts posting DeviceConnectivityEvent as networks come and go. */
    fun registerNetworkCallback()
}
