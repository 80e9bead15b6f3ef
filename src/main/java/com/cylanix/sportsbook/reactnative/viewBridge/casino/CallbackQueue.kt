package com.cylanix.sportsbook.reactnative.viewBridge.casino

/**
 * Work that needs a reference (a view, a URL): it waits until the reference is set, then runs once.
 */
interface CallbackQueue<T> {
    fun enqueue(callback: (T) -> Unit)
    fun setReference(reference: T)
    /** Drops the waiting work and the reference, so later work waits for the next one. */
    fun clear()
}
