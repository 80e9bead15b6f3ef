/*
 * Wraps the Java atomic reference, exposing a value property and a swap that returns the witnessed
 * value.
 */
package tech.solnovia

class AtomicReference<T> constructor(value: T) {
    private val ref = java.util.concurrent.atomic.AtomicReference<T>(value)

    var value: T
        get() = ref.get()
        set(value) = ref.set(value)

    /** Returns [expected] if the swap succeeded, otherwise the current value. */
    fun compareAndSwap(expected: T, newValue: T): T {
        // Retries only when compareAndSet fails yet the re-read value is still identical to
        // expected; a different value is returned at once.
        while (true) {
            if (ref.compareAndSet(expected, newValue)) return expected
            val current = ref.get()
            if (current !== expected) return current
        }
    }
}
