/*
 * Basic bus contract: post events, register and unregister subscribers.
 */
package com.cylanix.android.core

interface EventBus {
    fun post(event: Any)
    fun register(subscriber: Any)
    fun unregister(subscriber: Any)
}
