/*
 * Reads the Google advertising ID for the app, returning a fixed opt-out marker instead when ad
 * tracking is limited.
 */
package com.cylanix.sportsbook.analytics

import android.app.Application
import com.cylanix.android.core.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class GoogleAdvertisingIdProvider(private val app: Application) : AdvertisingIdProvider {

    companion object {
        private const val classLogName = "GoogleAdvertisingIdProvider"

        private const val OPT_OUT_ADID = "optout"
    }

    override fun getAdvertisingId(): String? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(app)
            .run {
                if (isLimitAdTrackingEnabled) OPT_OUT_ADID else id
            }
    } catch (e: IllegalStateException) {
        // Rethrown rather than swallowed like other failures.
        throw e
    } catch (e: Exception) {
        Log.warning(classLogName, "Failed to get advertising ID due to $e")
        // Any failure other than IllegalStateException ends as null after a warning, so callers
        // must cope with a missing ID.
        null
    }
}
