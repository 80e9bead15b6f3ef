/*
 * Describes a timestamped item store: reads since a previous read timestamp, append or replace
 * with an optional error, and a staleness check.
 */
package tech.solnovia.sdk

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import tech.solnovia.dto.Item

interface Repository<T : Item> {
    fun getItems(previousReadTimestamp: Long): Set<T>?

    fun append(items: Set<T>, timestamp: Long, error: String?)
    fun replace(items: Set<T>, timestamp: Long, error: String?)

    fun getErrors(): Set<String>

    fun newestItemTimestamp(): Long

    fun isOutdated(currentTimestamp: Long, allowedDelay: Duration): Boolean {
        // For example, current 10000 and newest 4000 give 6000 ms, so an allowedDelay of 5 s gives
        // true; an exactly equal gap also counts.
        return (currentTimestamp - newestItemTimestamp()).toDuration(DurationUnit.MILLISECONDS) >= allowedDelay
    }
}
