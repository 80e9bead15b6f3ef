package tech.solnovia.data

import app.strings.StringTable
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.touchlab.kermit.Severity
import logging.LoggerHolder
import tech.solnovia.sdk.XpointSdk
import tech.solnovia.sdk.XpointSdkServices

class WifiScanReceiver : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        // Broadcasts with any other action are ignored.
        if (StringTable.getString(-1581055115971L) != action) {
            return
        }

        val receiveLogger = logger
        // The level check avoids building the message when debug output is filtered out.
        if (receiveLogger.config.minSeverity <= Severity.Debug) {
            receiveLogger.processLog(Severity.Debug, receiveLogger.tag, null, StringTable.getString(-1709904134851L))
        }

        val scanSuccess: Boolean =
            intent.getBooleanExtra(StringTable.getString(-1877407859395L), false)

        val resultLogger = logger
        if (resultLogger.config.minSeverity <= Severity.Debug) {
            resultLogger.processLog(
                Severity.Debug,
                resultLogger.tag,
                null,
                StringTable.getString(-1941832368835L) + scanSuccess
            )
        }

        // Null when the SDK has no instance; then the scan result is only logged.
        val sdk = XpointSdk.getInstanceUnsafe()

        if (sdk != null) {
            // A failed cast or refresh is logged rather than thrown out of onReceive.
            try {
                val services = sdk.services as XpointSdkServices
                services.androidEnvironment.updateWifi()

            } catch (e: Exception) {
                logger.e(StringTable.getString(-2341264327363L), e)
            }
        }
    }

    companion object : LoggerHolder()
}
