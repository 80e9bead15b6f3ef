package tech.solnovia

/**
 * Unbounded non-blocking list (almost equivalent to CopyOnWriteArrayList from Java/Android).
 * Uses CAS loop to atomically update the value. Generates garbage on mutation, so use with caution
 * if mutation can be very frequent.
 */
class CasList<V> {
    private val ref = AtomicReference<List<V>>(emptyList())

    fun snapshot(): List<V> = ref.value

    /**
     * Updates the list by `updater` function:
     * ```
     * CasList<Int>().update {
     *     it.filter { it % 2 == 0 } + listOf(42)
     * }
     * ```
     */
    fun update(updater: (List<V>) -> List<V>) {
        var success = false
        var lastValue: List<V> = ref.value

        while (!success) {
            // Under contention the updater can run several times, so it must be side-effect free.
            val newValue = updater(lastValue)
            val currentValue = ref.compareAndSwap(lastValue, newValue)
            // Identity check: success only if the returned instance is the one passed as expected.
            success = currentValue === lastValue
            // On failure, retry against the value another thread installed.
            lastValue = currentValue
        }
    }

    fun add(value: V) = update { it + value }

    fun clear() { ref.value = listOf() }
}
