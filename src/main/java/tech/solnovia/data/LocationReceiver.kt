/*
 * Receives location update broadcasts and hands them to the SDK. When no SDK instance exists yet,
 * the intent is saved in XpointSdkServices so it can be applied later. getLocationPendingIntent
 * builds the broadcast PendingIntent that routes updates to this receiver.
 */
package tech.solnovia.data

import app.strings.StringTable
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.LoggerHolder
import tech.solnovia.pendingIntentMutableFlagOrZero
import tech.solnovia.sdk.XpointSdkServices

class LocationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val sdk = XpointSdkServices.getInstanceUnsafe()
        if (sdk != null ){
            try {
                // Update application state
                sdk.updateAndroidEnvironmentGPS(intent)
                // Clear the intent saved in memory
                XpointSdkServices.saveLastGpsIntent(null)
                logger.i { StringTable.getString(-64931660483L) }
            } catch (ex: Exception){
                // The exception is logged and not rethrown, so a failed update does not crash the
                // receiver, and the saved intent is left untouched.
                logger.e(StringTable.getString(-185190744771L), ex)
            }
        } else {
            // SDK is not available yet: save intent in memory
            XpointSdkServices.saveLastGpsIntent(intent)
            logger.i { StringTable.getString(-288269959875L) }
        }
    }

    companion object : LoggerHolder() {
        @JvmField
        val ACTION_PROCESS_UPDATES: String = StringTable.getString(-399939109571L)

        fun Context.getLocationPendingIntent(): PendingIntent {
            val intent = Intent(this, LocationReceiver::class.java).setAction(StringTable.getString(-2946854716099L))
            // Request code 0 and FLAG_UPDATE_CURRENT make repeated calls refer to the same
            // PendingIntent, replacing its extras instead of creating a new one.
            return PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or pendingIntentMutableFlagOrZero
            )
        }
    }
}
