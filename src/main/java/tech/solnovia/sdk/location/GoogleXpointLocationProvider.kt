package tech.solnovia.sdk.location

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.DeadObjectException

import androidx.core.location.LocationManagerCompat

import co.touchlab.kermit.Severity

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import java.io.IOException

import kotlin.coroutines.suspendCoroutine

import tech.solnovia.data.LocationReceiver
import tech.solnovia.dto.CollectionError
import tech.solnovia.sdk.PermissionChecker

import co.touchlab.kermit.Logger

/**
 * Wraps the fused location client and Play services calls, and keeps the last subscription error
 * for callers to read.
 */
internal class GoogleXpointLocationProvider constructor(private val appContext: Context) :
    XpointLocationProvider {

    /**
     * Lazy, so the fused client is only created on first subscribe or unsubscribe.
     */
    private val locationProvider by lazy { LocationServices.getFusedLocationProviderClient(appContext) }

    override var error: String? = null
        private set

    companion object {
        /**
         * Minimum Play services version code checked by serviceAvailability.
         */
        private const val GOOGLE_PLAY_SERVICES_VERSION = 13000000
    }

    override suspend fun getAdvertisingInfoTask(
        context: Context,
        logger: Logger,
        function: (String?) -> Unit
    ): Pair<String, Boolean>? = suspendCoroutine { continuation ->
        val result: Result<Pair<String, Boolean>?> = runCatching {
            if (logger.config.minSeverity <= Severity.Debug) {
                logger.processLog(Severity.Debug, logger.tag, null, "Starting getAdvertisingInfoTask")
            }
            val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            function(idInfo?.id)
            Pair(idInfo.id.orEmpty(), idInfo.isLimitAdTrackingEnabled)
        }.onFailure { e ->
            if (e !is DeadObjectException && logger.config.minSeverity <= Severity.Error) {
                logger.processLog(Severity.Error, logger.tag, e, e.message ?: "")
            }
        }.recoverCatching { e ->
            when (e) {
                is IOException,
                is GooglePlayServicesRepairableException -> null

                // Without Google Play Services, report an empty id with ad tracking limited
                is DeadObjectException,
                is GooglePlayServicesNotAvailableException -> Pair("", true)

                else -> throw e
            }
        }

        // Resumes once: with the pair, with null for IO or repairable failures, or with any other
        // exception rethrown to the caller.
        continuation.resumeWith(result)
    }

    override fun handleLocationBroadcast(intent: Intent): List<Location> {
        val locationResult = LocationResult.extractResult(intent)
        return if (LocationResult.hasResult(intent) && LocationResult.extractResult(intent)?.locations != null)
            locationResult?.locations ?: emptyList()
        else emptyList()
    }

    override fun isLocationEnabled(context: Context): Boolean {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // True only when location is switched on and the GPS provider is enabled as well.
        if (!LocationManagerCompat.isLocationEnabled(locationManager)
            || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        )
            return false
        return true
    }

    override fun serviceAvailability(context: Context, logger: Logger) {
        try {
            GoogleApiAvailability.getInstance()
                .verifyGooglePlayServicesIsAvailable(context, GOOGLE_PLAY_SERVICES_VERSION)
        } catch (exception: GooglePlayServicesNotAvailableException) {
            logger.w("Google play services unavailable", exception)
        }
    }

    override fun subscribeLocationUpdates(updateIntervalMS: Long, fastestUpdateIntervalMS: Long) {
        val locationRequest = LocationRequest.create()
            .setInterval(updateIntervalMS)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setFastestInterval(fastestUpdateIntervalMS)

        // Cleared on every subscribe; a permission or SecurityException failure below replaces the
        // disabled message.
        error = when {
            !isLocationEnabled(appContext) -> "Location Service/ GPS is disabled in device"
            else -> null
        }

        val permissionChecker = PermissionChecker(appContext)

        if (permissionChecker.hasLocationPermissions) {
            // Still caught because permission can be revoked between the check and this call.
            try {
                locationProvider
                    .requestLocationUpdates(
                        locationRequest,
                        with(LocationReceiver) { appContext.getLocationPendingIntent() }
                    )
            } catch (e: SecurityException) {
                error = "Error creating location service" + e.message
            }
        } else {
            error = CollectionError.DENIED.description
        }
    }

    override fun unsubscribeLocationUpdates() {
        // Removal is matched by PendingIntent, so this must be built the same way as in
        // subscribeLocationUpdates.
        locationProvider
            .removeLocationUpdates(with(LocationReceiver) { appContext.getLocationPendingIntent() })
    }
}
