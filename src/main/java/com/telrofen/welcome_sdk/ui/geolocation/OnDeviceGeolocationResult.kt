package com.telrofen.welcome_sdk.ui.geolocation

/** What the device found for the geolocation step, as GeolocationManager publishes it to the presenter. */
data class OnDeviceGeolocationResult(
    val fetchingState: FetchingState,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val altitude: String? = null,
    val speed: String? = null,
    val bearing: String? = null,
    val accuracy: String? = null,
    val timestamp: String? = null,
    val provider: String? = null,
    val batteryLevel: String? = null,
    val isMock: String? = null,
    val deviceInfo: String? = null,
    val address: String? = null,
    val currentLocation: String? = null,
) {
    enum class FetchingState {
        WAITING_FOR_PERMISSION,
        LOCATION_FOUND,
        LOCATION_UNAVAILABLE,
        NO_NETWORK,
    }
}
