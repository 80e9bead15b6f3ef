/*
 * Keeps the latest sticky event per event identifier and replays it to subscribers registered
 * through registerSticky. An event is stored when sent with postSticky or when its class has
 * PersistSticky, then forwarded to the parent bus. Replay runs each matching method on its
 * thread's dispatcher and sends exceptions to the handler.
 */
package com.cylanix.android.core

import java.util.concurrent.ConcurrentHashMap

class CoreStickyEventBus(bus: EventBus, private val dispatchers: ThreadDispatchers, private val handler: InvocationExceptionHandler) : BusAdapter(bus), StickyEventBus {
    /**
     * Holds one event per identifier, and a newer event of the same type replaces the older one.
     */
    private val stickies = ConcurrentHashMap<FDType, Any>()

    /**
     * Finds an event only when its identifier equals FDType(clazz), which has no generic type.
     */
    override fun <T> getStickyEvent(clazz: Class<T>): T? = stickies[FDType(clazz)] as T?

    override fun post(event: Any) {
        if (event::class.java.isAnnotationPresent(PersistSticky::class.java)) {
            Log.get()?.d(CoreEventBus.TAG, "PersistingEventSticky $event")
            stickies.put(event.eventIdentifier(), event)
        }
        super.post(event)
    }

    override fun postSticky(event: Any) {
        Log.get()?.d(CoreEventBus.TAG, "PersistingEventSticky $event")
        stickies.put(event.eventIdentifier(), event)
        Log.get()?.d(CoreEventBus.TAG, "Stik $event")
        // This calls the class's own post, so a PersistSticky event is stored again under the same
        // key.
        post(event)
    }

    override fun registerSticky(subscriber: Any) {
        Log.get()?.v(CoreEventBus.TAG, "Regi Stik $subscriber")
        // Registration comes first, so the subscriber also receives live posts after the replay.
        register(subscriber)

        val methods = subscriber.subscribedMethods()

        methods.forEach { (method, type, threadType) ->
            val sticky = stickies[type]

            if (sticky != null) {
                dispatchers.get(threadType).execute {
                    try {
                        Log.get()?.v(CoreEventBus.TAG, "Dispatching: target={$subscriber} -> event={$sticky}")
                        method.invoke(subscriber, sticky)

                    } catch (e: Exception) {
                        handler.handle(e)
                    }
                }
            }
        }
    }

    override fun removeStickyEvent(clazz: Class<*>) {
        Log.get()?.d(CoreEventBus.TAG, "Rm Stik ${clazz.simpleName}")
        stickies.remove(FDType(clazz))
    }
}
