/*
 * Tracks the last seen timestamp in a process-wide singleton to detect a clock going backwards.
 */
package tech.solnovia.sdk

import tech.solnovia.AtomicReference

internal object ObservedTime {
    private val lastObservedTime = AtomicReference<Long>(0L)

    fun isTimeIncreasing(newTimestamp: Long): Boolean {
        val oldTimestamp = lastObservedTime.value
        lastObservedTime.value = newTimestamp
        // Equal timestamps count as increasing, and the stored value is replaced even when this
        // returns false.
        return oldTimestamp <= newTimestamp
    }

    fun updateObservedTime(newTimestamp: Long) {
        lastObservedTime.value = newTimestamp
    }
}
