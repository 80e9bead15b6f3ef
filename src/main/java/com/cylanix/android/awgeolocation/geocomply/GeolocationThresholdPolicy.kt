/*
 * Decides when geolocation retries must stop, using a GeoUtilsRetryCounter checked against
 * maxRetryCount, which defaults to 3.
 */
package com.cylanix.android.awgeolocation.geocomply

import com.cylanix.android.awgeolocation.utils.GeoUtilsRetryCounter

data class GeolocationThresholdPolicy(
    override val maxRetryCount: Int = 3,
    val counter: GeoUtilsRetryCounter,
) : IGeolocationThresholdPolicy {
    override fun attempts() = counter.attempt()

    /**
     * A false result also increments the counter, so each check consumes an attempt, and reset()
     * is needed to start over.
     */
    override fun hasReachedThreshold(): Boolean {
        return if (counter.canRetry(maxRetryCount)) {
            counter.inc()
            false
        } else {
            true
        }
    }

    override fun reset() {
        counter.reset()
    }
}
