package com.telrofen.welcome_sdk.ui.geolocation

import android.location.Location
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task

/** Gets the device's location from one location service (Google's or Huawei's). */
interface LocationFetcher {
    /** Completes once with the current location, or null when the service has none. */
    fun getCurrentLocation(): Task<Location?>

    fun stopAllLocationUpdates()
}
