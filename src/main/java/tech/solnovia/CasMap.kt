package tech.solnovia

import kotlinx.coroutines.sync.Mutex

/**
 * Non-blocking concurrent hash map with nullable values. Supports only threadly safe HashMap operations.
 * Uses CAS loop to atomically update the value. Generates garbage on mutation, so use with caution
 * if mutation can be very frequent.
 */
class CasMap<K, V> {
    private val ref = AtomicReference<Map<K, V?>>(emptyMap())
    /**
     * Neither update nor set takes this lock; only getOrPutExpiring uses it.
     */
    internal val lock = Mutex()

    fun snapshot(): Map<K, V?> = ref.value

    /**
     * Updates the map by `updater` function:
     * ```
     * CasMap<Int, Int>().update {
     *     it.filterKeys { k -> k % 2 == 0 } + (42 to 5)
     * }
     * ```
     */
    fun update(updater: (Map<K, V?>) -> Map<K, V?>) {
        var success = false
        var lastValue: Map<K, V?> = ref.value

        while (!success) {
            // Under contention the updater can run several times, so it must be side-effect free.
            val newValue = updater(lastValue)
            val currentValue = ref.compareAndSwap(lastValue, newValue)
            // Identity check: success only if the returned instance is the one passed as expected.
            success = currentValue === lastValue
            lastValue = currentValue
        }
    }

    operator fun set(key: K, value: V) {
        update {
            // Copy then mutate, because a published map must never change while readers hold
            // snapshots.
            HashMap(it).also { map ->
                map[key] = value
            }
        }
    }

    /** Returns a nullable result to be able to cache null values */
    operator fun get(host: K): V? =
        snapshot()[host]

    fun remove(key: K) {
        update {
            HashMap(it).also { map ->
                map.remove(key)
            }
        }
    }

    /**
     * A concurrent update whose expected map is no longer current retries against the empty map.
     */
    fun clear() { ref.value = emptyMap() }

    /**
     * Each value is paired with its stored-at time in millis, as getOrPutExpiring expects.
     */
    companion object {
        /** An empty map that is concurrently safe to access by default */
        fun <Key, Value> forCache() = CasMap<Key, Pair<Value, Long>>()
    }
}
