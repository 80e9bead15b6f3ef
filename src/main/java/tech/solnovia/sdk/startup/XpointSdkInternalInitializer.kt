package tech.solnovia.sdk.startup

import android.content.Context

import app.strings.StringTable

import androidx.startup.Initializer

import co.touchlab.kermit.Severity

import tech.solnovia.Storage
import tech.solnovia.sdk.XpointSdk

import logging.LoggerHolder

/**
 * Sets up the SDK storage directory and the SDK itself with the application context.
 */
internal class XpointSdkInternalInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Storage goes in the app's private files directory before the SDK is set up.
        Storage.main
            .setParentDirectory(context.filesDir.absolutePath)

        // Takes the application context so no shorter-lived context is kept.
        XpointSdk
            .use(context.applicationContext)

        // The level check skips the string lookup when debug logging is off.
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.processLog(Severity.Debug, logger.tag, null, StringTable.getString(-9848867160771))
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }


    companion object : LoggerHolder() {
        private val BF_VERSION = StringTable.getString(-10093680296643)
    }
}
