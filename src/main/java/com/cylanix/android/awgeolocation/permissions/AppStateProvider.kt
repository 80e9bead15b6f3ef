/*
 * Answers location and storage permission questions from the platform, and keeps one persisted
 * flag. The combined location check requires an enabled location provider and grants for both fine
 * and coarse location. The storage check counts as granted whenever hasMarshmallow() is false. The
 * flag is written and read under one key in the key-value store and defaults to false.
 */
package com.cylanix.android.awgeolocation.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

import androidx.core.content.ContextCompat

import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.android.awgeolocation.store.IKeyValueStoreManager
import com.cylanix.android.awsdkutils.arch.utils.hasMarshmallow
import com.cylanix.android.awsdkutils.arch.utils.hasPie

class AppStateProvider(
    private val sharedPref: IKeyValueStoreManager,
    private val appConfig: AppConfig
) : IAppStateProvider {

    override fun hasLocationServicesAndLocationPermissions(): Boolean =
        hasLocationOn() && hasLocationPermissions()

    /**
     * Short-circuits to true without consulting the permission when hasMarshmallow() is false.
     */
    override fun hasReadStoragePermission(): Boolean =
        !hasMarshmallow() ||
            ContextCompat.checkSelfPermission(
                appConfig.context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

    override fun hasLocationOn(): Boolean = locationProviderEnabled()

    /**
     * Both grants are required; fine location granted without coarse still yields false.
     */
    override fun hasLocationPermissions(): Boolean =
        ContextCompat.checkSelfPermission(
            appConfig.context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                appConfig.context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

    /**
     * When hasPie() is true, the single isLocationEnabled switch decides. Otherwise the result is
     * true if either the GPS or the network provider is enabled. A null LocationManager gives
     * false on both paths.
     */
    private fun locationProviderEnabled(): Boolean {
        val locationManager =
            appConfig.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return if (hasPie()) {
            locationManager?.isLocationEnabled ?: false
        } else {
            var gpsLocationProviderEnabled = false
            // Each provider check has its own try, so an exception from one leaves only that
            // provider false and the other is still checked.
            try {
                gpsLocationProviderEnabled =
                    locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
            } catch (ignored: java.lang.Exception) {
            }

            var networkLocationProviderEnabled = false
            try {
                networkLocationProviderEnabled =
                    locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
            } catch (ignored: java.lang.Exception) {
            }
            gpsLocationProviderEnabled || networkLocationProviderEnabled
        }
    }
    private val locationPermissionKey = "locationPermissionsDenied"

    override fun setLocationPermissionsDeniedPermanently(value: Boolean) {
        // Writes under the same key that areLocationPermissionsDeniedPermanently reads.
        sharedPref.getKeyValueStore().edit().put(locationPermissionKey, value).commit()
    }

    override fun areLocationPermissionsDeniedPermanently(): Boolean {
        // Returns false when nothing has been stored under the key yet.
        return sharedPref.getKeyValueStore().getBool(locationPermissionKey, false)
    }
}
