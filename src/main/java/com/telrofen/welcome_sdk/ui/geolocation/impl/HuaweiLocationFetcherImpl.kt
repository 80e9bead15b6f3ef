package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task

/**
 * Location on devices without Google Play services. Huawei's location kit is not served on Maven Central, so this
 * reads the platform LocationManager, which those devices have: the first fix of the network or GPS provider.
 */
class HuaweiLocationFetcherImpl(context: Context) : LocationFetcher {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = mutableListOf<LocationListener>()

    @SuppressLint("MissingPermission")
    override fun getCurrentLocation(): Task<Location?> {
        val task = Task<Location?>()
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .firstOrNull { locationManager.isProviderEnabled(it) }
        if (provider == null) {
            Handler(Looper.getMainLooper()).post { task.onSuccess(null) }
            return task
        }
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                locationManager.removeUpdates(this)
                listeners.remove(this)
                task.onSuccess(location)
            }
        }
        listeners += listener
        locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
        return task
    }

    override fun stopAllLocationUpdates() {
        listeners.forEach { locationManager.removeUpdates(it) }
        listeners.clear()
    }
}
