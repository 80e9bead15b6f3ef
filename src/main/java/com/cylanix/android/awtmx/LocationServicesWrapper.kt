/*
 * Exposes Google Play services' fused last location and a coarse location permission check through
 * ILocationServicesWrapper, which AWTmx receives in its constructor.
 */
package com.cylanix.android.awtmx

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices

class LocationServicesWrapper : ILocationServicesWrapper{

    @SuppressLint("MissingPermission")
    override fun getLastLocation(context: Context, onSuccess: ((Location) -> Unit)?, onFailure: (() -> Unit)?){

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        // A null last location counts as failure, so a successful task with no location calls
        // onFailure; both callbacks may be null.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location : Location? ->
                if (location != null) {
                    onSuccess?.invoke(location)
                } else {
                    onFailure?.invoke()
                }
            }
            .addOnFailureListener { onFailure?.invoke() }
    }

    override fun isPermissionGranted(context: Context): Boolean {

        // Checks only coarse location, so this returns true even when fine location is not
        // granted.
        return (ContextCompat.checkSelfPermission( context, Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED)
    }
}
