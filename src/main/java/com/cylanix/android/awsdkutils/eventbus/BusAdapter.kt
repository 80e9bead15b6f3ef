package com.cylanix.android.awsdkutils.eventbus

/**
 * Base Adapter implementation of [EventBus] that defaults calls to a
 * delegate EventBus.
 *
 * @param parent - Delegate Event Bus.
 */
open class BusAdapter(private val parent: EventBus) : EventBus {

    /**
     * Subclasses override only the calls they change; every other call reaches the parent
     * unchanged.
     */
    override fun post(event: Any) {
        parent.post(event)
    }

    override fun register(subscriber: Any) {
        parent.register(subscriber)
    }

    override fun unregister(subscriber: Any) {
        parent.unregister(subscriber)
    }
}
