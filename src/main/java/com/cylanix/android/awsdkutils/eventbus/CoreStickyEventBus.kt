/*
 * Adds sticky events on top of a delegate bus: the latest event per FDType is kept in stickies and
 * replayed to subscribers that register through registerSticky. Events are stored either
 * explicitly through postSticky or implicitly when their class carries PersistSticky, and every
 * post is then forwarded to the delegate.
 */
package com.cylanix.android.awsdkutils.eventbus

import java.util.concurrent.ConcurrentHashMap

class CoreStickyEventBus(bus: EventBus,
                         private val dispatchers: ThreadDispatchers,
                         private val handler: InvocationExceptionHandler) : BusAdapter(bus), StickyEventBus {

    private val stickies = ConcurrentHashMap<FDType, Any>()

    override fun <T : Any?> getStickyEvent(clazz: Class<T>): T? {
        // The key has no generic class, so events stored under a generic FDType are not found
        // here.
        var event = stickies[FDType(clazz)] as? T
        return event
    }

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
        post(event)
    }

    override fun registerSticky(subscriber: Any) {
        Log.get()?.v(CoreEventBus.TAG, "Regi Stik $subscriber")
        register(subscriber)

        val clsNEvents = subscriber.subscribedMethods()

        for (clsNEvent in clsNEvents) {
            val value: Any? = stickies[clsNEvent.argType]
            if (value != null) {
                // Replay goes only to this subscriber, on its method's dispatcher, with failures
                // sent to the handler as in normal dispatch.
                dispatchers[clsNEvent.threadType].execute {
                    try {
                        Log.get()?.v(CoreEventBus.TAG, "Dispatching: target={$subscriber} -> event={$value}")
                        clsNEvent.method.invoke(subscriber, value)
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
