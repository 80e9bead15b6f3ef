package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task

/** Location from Google Play services' fused location provider. */
class GoogleLocationFetcherImpl(context: Context) : LocationFetcher {
    private val client = LocationServices.getFusedLocationProviderClient(context)
    private var cancellation = CancellationTokenSource()

    @SuppressLint("MissingPermission")
    override fun getCurrentLocation(): Task<Location?> {
        val task = Task<Location?>()
        cancellation = CancellationTokenSource()
        client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellation.token)
            .addOnSuccessListener { task.onSuccess(it) }
            .addOnFailureListener { task.onSuccess(null) }
        return task
    }

    override fun stopAllLocationUpdates() {
        cancellation.cancel()
    }
}
