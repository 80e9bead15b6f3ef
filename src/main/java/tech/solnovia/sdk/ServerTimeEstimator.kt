/*
 * Holds the offset between the client and server clocks, measured against the time a ping was
 * sent, and uses it to shift client timestamps onto server time.
 */
package tech.solnovia.sdk

import tech.solnovia.AtomicReference
import logging.LoggerHolder

class ServerTimeEstimator {
    private val timeDiffInMillis = AtomicReference(0L)

    fun convertToServerTime(clientTime: Long): Long {
        // Example: client time 100000 ms with a stored offset of 5000 gives 100000 - 5000 - 3000 =
        // 92000.
        return clientTime - timeDiffInMillis.value - LATENCY_APPROX
    }

    fun estimateDifference(
        serverTime: Long?,
        beforePing: Long,
        afterPing: Long
    ) {
        if(serverTime != null) {
            val diff = beforePing - serverTime
            timeDiffInMillis.value = diff
            logger.a("Time difference ${diff / 1000} sec, server: $serverTime, client: $beforePing $afterPing")
        } else {
            logger.a("Time difference reset")
        }
    }

    companion object : LoggerHolder() {
        /** Approximate request latency in milliseconds, subtracted when converting to server time. */
        private const val LATENCY_APPROX = 3000L
    }
}
