/*
 * Forwards post, register and unregister unchanged to the wrapped parent bus, so subclasses
 * override only what they change.
 */
package com.cylanix.android.core

open class BusAdapter(private val parent: EventBus) : EventBus {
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
