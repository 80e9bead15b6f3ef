package tech.solnovia.sdk.location

import android.content.Context
import android.content.Intent
import android.location.Location

import co.touchlab.kermit.Logger

interface XpointLocationProvider {
    /**
     * Message from the last subscribeLocationUpdates call, or null when it raised no problem.
     */
    val error: String?

    /**
     * Returns the locations carried by a location update broadcast,
     * or an empty list when the broadcast has none.
     * */
    fun handleLocationBroadcast(intent: Intent): List<Location>

    fun isLocationEnabled(context: Context): Boolean

    fun subscribeLocationUpdates(
        /** How often new location updates are requested from the location services. */
        updateIntervalMS: Long,

        /** The fastest rate for active location updates. */
        fastestUpdateIntervalMS: Long
    )

    fun unsubscribeLocationUpdates()

    /**
     * Returns the advertising id and whether ad tracking is limited, or null when it could not be
     * read; function gets the id first.
     */
    suspend fun getAdvertisingInfoTask(
        context: Context,
        logger: Logger,
        function: (String?) -> Unit
    ): Pair<String, Boolean>?

    fun serviceAvailability(context: Context, logger: Logger)
}
