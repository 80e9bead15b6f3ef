package com.cylanix.android.awsdkutils.eventbus

/**
 * Adapter for [StickyEventBus] will pass through for all overriding methods.
 *
 * Use this adapter to create supplementary implementations to the [StickyEventBus].
 */
open class StickyAdapter(private val parent: StickyEventBus) : BusAdapter(parent), StickyEventBus {
    /**
     * Each override passes straight to parent, so subclasses override only the calls they change.
     */
    override fun <T> getStickyEvent(clazz: Class<T>): T? {
        return parent.getStickyEvent(clazz)
    }

    override fun postSticky(event: Any) {
        parent.postSticky(event)
    }

    override fun registerSticky(subscriber: Any) {
        parent.registerSticky(subscriber)
    }

    override fun removeStickyEvent(clazz: Class<*>) {
        parent.removeStickyEvent(clazz)
    }
}
