package com.cylanix.android.core

/**
 * Sticky calls forward to parent unchanged, and plain bus calls go through BusAdapter to the same
 * parent.
 */
open class StickyAdapter(
    private val parent: StickyEventBus
) : StickyEventBus, BusAdapter(parent) {

    /**
     * See the [StickyEventBus] interface.
     */
    override fun postSticky(event: Any) = parent.postSticky(event)

    /**
     * See the [StickyEventBus] interface.
     */
    override fun removeStickyEvent(clazz: Class<*>) = parent.removeStickyEvent(clazz)

    /**
     * See the [StickyEventBus] interface.
     */
    override fun <T> getStickyEvent(clazz: Class<T>): T? = parent.getStickyEvent(clazz)

    /**
     * See the [StickyEventBus] interface.
     */
    override fun registerSticky(subscriber: Any) = parent.registerSticky(subscriber)
}
