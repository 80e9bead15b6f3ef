package com.telrofen.welcome_sdk.ui.geolocation

import android.app.Application
import android.location.Geocoder
import android.location.Location
import android.os.BatteryManager
import android.os.Build
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task
import java.util.Locale

/**
 * Reads the device's location through the [LocationFetcher] (none when the device has no location service) and
 * publishes what it found on the facade's onDeviceGeolocationResultBus, which the geolocation presenter follows.
 */
class GeolocationManager(private val application: Application, private val locationFetcher: LocationFetcher?) {

    fun getUserLocation() {
        val fetcher = locationFetcher ?: return publish(OnDeviceGeolocationResult(FetchingState.LOCATION_UNAVAILABLE))
        fetcher.getCurrentLocation().addOnSuccessListener(object : Task.OnSuccessListener<Location?> {
            override fun onSuccess(t: Location?) {
                publish(t?.let(::toResult) ?: OnDeviceGeolocationResult(FetchingState.LOCATION_UNAVAILABLE))
            }
        })
    }

    private fun toResult(location: Location): OnDeviceGeolocationResult {
        @Suppress("DEPRECATION")
        val address = runCatching {
            Geocoder(application, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()?.getAddressLine(0)
        }.getOrNull()
        val battery = application.getSystemService(BatteryManager::class.java)
            ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        @Suppress("DEPRECATION")
        return OnDeviceGeolocationResult(
            fetchingState = FetchingState.LOCATION_FOUND,
            latitude = location.latitude,
            longitude = location.longitude,
            altitude = location.altitude.toString(),
            speed = location.speed.toString(),
            bearing = location.bearing.toString(),
            accuracy = location.accuracy.toString(),
            timestamp = location.time.toString(),
            provider = location.provider,
            batteryLevel = battery?.toString(),
            isMock = location.isFromMockProvider.toString(),
            deviceInfo = "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}",
            address = address,
            currentLocation = address,
        )
    }

    private fun publish(result: OnDeviceGeolocationResult) {
        IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(result)
    }
}
