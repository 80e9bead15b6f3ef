package com.cylanix.android.core

/**
 * An [EventBus] that also keeps the last event of each type, replayed to late subscribers.
 */
interface StickyEventBus : EventBus {
    fun postSticky(event: Any)
    fun removeStickyEvent(clazz: Class<*>)
    fun <T> getStickyEvent(clazz: Class<T>): T?
    fun registerSticky(subscriber: Any)
}
