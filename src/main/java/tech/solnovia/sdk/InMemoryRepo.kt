/*
 * Keeps timestamped batches of items in memory, each batch possibly carrying an error message.
 * append adds a batch and prunes stale or empty ones, replace discards every earlier batch, and
 * getItems and getErrors read the current list. The newest timestamp is cached in a second
 * reference next to the list.
 */
package tech.solnovia.sdk

import kotlin.time.Duration.Companion.minutes
import tech.solnovia.AtomicReference
import tech.solnovia.freeze
import tech.solnovia.dto.Item
import logging.LoggerHolder

internal class InMemoryRepo<T: Item> : Repository<T> {

    data class DataWithTimestamp<T: Item>(val timestamp: Long, val data: Set<T>, val error: String? = null)

    private val reference = AtomicReference<List<DataWithTimestamp<T>>>(emptyList())
    /**
     * Cached by append and replace so newestItemTimestamp needs no scan of the list.
     */
    private val newestItemTimestampRef = AtomicReference(0L)

    /**
     * With storingTimeout at 300000 ms, a batch stored at 1000 survives an append at 300999 and is
     * dropped by an append at 301000.
     */
    override fun append(items: Set<T>, timestamp: Long, error: String?) {
        // Entries that are older than the storing timeout or hold no data are dropped
        val list = reference.value
            .filter { timestamp < it.timestamp + storingTimeout && it.data.isNotEmpty() } + DataWithTimestamp(timestamp, items, error)
        reference.value = list.freeze()
        /**
         * The maximum is taken over batch timestamps, and the new batch is always in the list, so
         * the fallback to 0 is not reached here.
         */
        newestItemTimestampRef.value = list.map { it.timestamp }.maxOrNull() ?: 0L
    }

    override fun replace(items: Set<T>, timestamp: Long, error: String?) {
        reference.value = listOf(DataWithTimestamp(timestamp, items, error)).freeze()
        // Unlike append, this takes the maximum over the items' own timestamps, so an empty set
        // yields 0.
        newestItemTimestampRef.value = items.map { it.timestamp }.maxOrNull() ?: 0L
    }

    override fun getErrors(): Set<String> =
        reference.value.mapNotNull { it.error }.toSet()

    // Returns null when no entry was stored at or after the given timestamp
    override fun getItems(previousReadTimestamp: Long): Set<T>? {
        var found = false
        return mutableSetOf<T>().apply {
            // A batch stored exactly at previousReadTimestamp counts, and items repeated across
            // batches merge into one set.
            reference.value.forEach { (timeStamp, items, _) ->
                if (timeStamp >= previousReadTimestamp) {
                    addAll(items)
                    found = true
                }
            }
        }.takeIf { found }?.toSet()
    }

    override fun newestItemTimestamp(): Long = newestItemTimestampRef.value

    companion object : LoggerHolder() {
        val storingTimeout = 5.minutes.inWholeMilliseconds
    }
}
