/*
 * Fetches the advertising ID and limit-ad-tracking flag through the location provider and caches
 * them in atomic references. Both public calls run the same retry loop, which repeats every 500 ms
 * until an ID is stored. getAaid bounds that wait at 2 seconds and returns null when it expires,
 * while isLimitAdTrackingEnabled waits without a bound.
 */
package tech.solnovia.sdk

import app.strings.StringTable
import android.content.Context
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import logging.LoggerHolder
import tech.solnovia.sdk.location.XpointLocationProvider

internal class AaidProvider(
    private val context: Context,
    private val locationProvider: XpointLocationProvider,
) {

    private val lastAaid = AtomicReference<String?>(null)
    /**
     * Reads as true until a fetch succeeds.
     */
    private val limitAdTracking = AtomicReference<Boolean>(true)

    private fun logInfoId(id: String?) {
        // A null ID throws, so the fetch counts as failed.
        id?.let { logger.d { StringTable.getString(-7435095540419L) + it } } ?: throw IOException()
    }

    // Keeps retrying until an advertising ID is known, pausing after each failed or empty attempt.
    private suspend fun prepareAdvertisingInfo() {
        while (lastAaid.get() == null) {
            runCatching {
                // A null result also throws, so onFailure runs the pause before the next attempt.
                locationProvider.getAdvertisingInfoTask(context, logger) { logInfoId(it) }?.let {
                    lastAaid.set(it.first)
                    limitAdTracking.set(it.second)
                } ?: throw IOException()
            }.onFailure {
                delay(Companion.DELAY_MS)
            }
        }
    }

    /**
     * On timeout the retry loop is cancelled and null is returned.
     */
    suspend fun getAaid(): String? = withTimeoutOrNull(Companion.AAID_PROVIDER_TIMEOUT) {
        prepareAdvertisingInfo()
        lastAaid.get()
    }

    suspend fun isLimitAdTrackingEnabled(): Boolean {
        prepareAdvertisingInfo()
        return limitAdTracking.get()
    }

    private companion object : LoggerHolder() {
        private const val AAID_PROVIDER_TIMEOUT = 2000L
        private const val DELAY_MS = 500L
    }
}
