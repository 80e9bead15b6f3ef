/*
 * Routes posted events to subscriber methods keyed by the event's FDType, running each call on the
 * dispatcher chosen by the method's thread type. Registration reflects over the subscriber once,
 * filling subsForType (type to subscriptions) and typesForSub (subscriber to its types), and
 * unregister walks the second map to prune the first. Posting snapshots the subscription list,
 * hands each invocation to its dispatcher, sends exceptions to the handler, and reposts unmatched
 * events wrapped in NoSubscriberEvent.
 */
package com.cylanix.android.awsdkutils.eventbus

import com.google.common.collect.Lists
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class CoreEventBus(
    private val dispatchers: ThreadDispatchers,
    private val handler: InvocationExceptionHandler
) : EventBus {

    private val subsForType = ConcurrentHashMap<FDType, MutableList<Subscription>>()
    /**
     * A key being present is what marks a subscriber as registered; a type is listed once per
     * method, so the same type can appear twice.
     */
    private val typesForSub = ConcurrentHashMap<Any, List<FDType>>()

    private fun registerInternal(subscriber: Any) {
        if (isRegistered(subscriber)) { return }

        val types = ArrayList<FDType>()
        val methods = subscriber.subscribedMethods()
        // The list is stored before it is filled, and since it is the same instance, the adds
        // below are visible through the map.
        typesForSub[subscriber] = types

        for (method in methods) {
            val type = method.argType
            var subscriptions = subsForType[type]
            if (subscriptions == null) {
                subscriptions = CopyOnWriteArrayList()
                // If another thread inserted a list first, putIfAbsent returns that list and it is
                // used instead, so no subscription is lost.
                subscriptions = subsForType.putIfAbsent(type, subscriptions) ?: subscriptions
            }
            subscriptions.add(Subscription(subscriber, method.method, dispatchers[method.threadType]))
            types.add(type)
        }
    }

    fun format(f: Float): String {
        return String.format("%,.0f", f)
    }

    fun isRegistered(subscriber: Any): Boolean {
        return typesForSub[subscriber] != null
    }

    override fun post(event: Any) {
        Log.get()?.d(TAG, "Post $event")

        val type = event.eventIdentifier()

        var eventPublishedToASubscriber = false

        // Iterate over a copy so subscriptions may change while dispatching
        for (subscription in Lists.newArrayList<Subscription>(subsForType[type] ?: listOf())) {
            eventPublishedToASubscriber = true
            subscription.dispatcher.execute {
                try {
                    Log.get()?.v(TAG, "Dispatching: target={${subscription.target}} -> event={$event}")
                    subscription.method.invoke(subscription.target, event)
                } catch (e: Exception) {
                    handler.handle(e)
                }
            }
        }
        // The type check stops recursion, so a NoSubscriberEvent with no subscribers is simply
        // dropped.
        if (!eventPublishedToASubscriber && event !is NoSubscriberEvent) {
            post(NoSubscriberEvent(event))
        }
    }

    override fun register(subscriber: Any) {
        val start = System.nanoTime()
        registerInternal(subscriber)
        Log.get()?.v(TAG, "Regi (nano=${format((System.nanoTime() - start).toFloat())} - $subscriber")
    }

    override fun unregister(subscriber: Any) {
        Log.get()?.v(TAG, "Unrg $subscriber")
        val types: List<FDType>? = typesForSub.remove(subscriber)
        if (types != null) {
            for (type in types) {
                // Find the actual subscription for the subscriber...
                val sub: Subscription? = subsForType[type]?.find { it.target === subscriber }

                if (sub != null) {
                    subsForType[type]?.remove(sub) // ...and then remove it
                }
            }
        }
    }

    companion object {
        internal val TAG = CoreEventBus::class.java.simpleName
    }
}
