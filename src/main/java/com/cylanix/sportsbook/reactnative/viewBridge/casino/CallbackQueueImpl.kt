package com.cylanix.sportsbook.reactnative.viewBridge.casino

/**
 * Runs work at once while a reference is set; otherwise keeps it, in order, for setReference.
 */
class CallbackQueueImpl<T> : CallbackQueue<T> {
    private var reference: T? = null
    private val waiting = mutableListOf<(T) -> Unit>()

    @Synchronized
    override fun enqueue(callback: (T) -> Unit) {
        val current = reference
        if (current != null) callback(current) else waiting += callback
    }

    @Synchronized
    override fun setReference(reference: T) {
        this.reference = reference
        val ready = waiting.toList()
        waiting.clear()
        ready.forEach { it(reference) }
    }

    @Synchronized
    override fun clear() {
        reference = null
        waiting.clear()
    }
}
