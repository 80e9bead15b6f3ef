/*
 * Connects the fused location provider to the event bus. onCreate builds the client and the update
 * callback, and it must run before any location event is handled, because both are lateinit.
 * LocationGetLastKnownEvent tries the cached fix and falls back to live updates.
 * LocationGetUpdateEvent starts those updates, and LocationStopUpdateEvent removes the callback.
 */
package com.cylanix.sportsbook.location

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.core.location.LocationDataEvaluationCap
import com.cylanix.sportsbook.core.location.LocationDataReceived
import com.cylanix.sportsbook.core.location.LocationPresenter
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationPresenterImp(private val bus: FutureEventBus): LocationPresenter {

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback

    /**
     * Asks for high-accuracy fixes every 10 s and accepts them as often as every 5 s.
     */
    private var locationRequest: LocationRequest = LocationRequest.create().apply {
        interval = 10_000
        fastestInterval = 5_000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    init {
        // Registration happens at construction, before onCreate has set the client.
        bus.register(this)
    }

    @Subscribe
    fun on(loc: LocationGetLastKnownEvent) {
        fusedLocationClient.lastLocation
            .addOnSuccessListener {
                // Each delivered fix first posts LocationDataEvaluationCap through
                // postFutureUnique with a 10_000 argument, then posts the location list.
                bus.postFutureUnique(LocationDataEvaluationCap, 10_000, "Limited time evaluating location")
                bus.post(LocationDataReceived(listOf(it)))
            }
            .addOnFailureListener {
                // A failed or cancelled lookup falls back to starting periodic updates.
                bus.post(LocationGetUpdateEvent)
            }
            .addOnCanceledListener {
                bus.post(LocationGetUpdateEvent)
            }
    }

    override fun onCreate(activity: FragmentActivity ) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                bus.postFutureUnique(LocationDataEvaluationCap, 10_000, "Limited time evaluating location")
                bus.post(LocationDataReceived(locationResult.locations))
            }
        }
    }

    @Subscribe
    fun on(loc: LocationGetUpdateEvent){
        // Callbacks run on the main looper, and LocationStopUpdateEvent removes this same callback
        // object.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    @Subscribe
    fun on(e: LocationStopUpdateEvent) {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
