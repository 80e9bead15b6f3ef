/*
 * Event carrying the device's current connection state as one flag.
 */
package com.cylanix.sportsbook.core.connectivity

data class DeviceConnectivityEvent(val isConnected: Boolean)
