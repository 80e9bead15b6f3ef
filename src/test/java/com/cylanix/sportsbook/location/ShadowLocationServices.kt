package com.cylanix.sportsbook.location

import android.app.Activity
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * Device stand-in: Play services' fused location, which has no Google Play services under
 * Robolectric. Its last location is the platform LocationManager's last GPS fix.
 */
@Implements(LocationServices::class)
object ShadowLocationServices {
    @JvmStatic
    @Implementation
    fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
        Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            when (method.name) {
                "getLastLocation" -> Tasks.forResult(activity.getSystemService(LocationManager::class.java).getLastKnownLocation(LocationManager.GPS_PROVIDER))
                else -> Tasks.forResult(null)
            }
        } as FusedLocationProviderClient
}
