/*
 * Keeps a two-way index between subscribers and event types. Register adds one Subscription per
 * subscribed method and unregister uses the reverse index to remove them. Post runs each matching
 * method on its dispatcher, sends exceptions to the handler, and posts a NoSubscriberEvent when no
 * subscription matches.
 */
package com.cylanix.android.core

import com.google.common.collect.Lists
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class CoreEventBus(private val dispatchers: ThreadDispatchers, private val handler: InvocationExceptionHandler) : EventBus {

    companion object {
        internal val TAG = CoreEventBus::class.java.simpleName
    }

    /**
     * Each list is a CopyOnWriteArrayList, created on the first use of its type.
     */
    private val subsForType = ConcurrentHashMap<FDType, MutableList<Subscription>>()
    /**
     * Holds one type entry per subscribed method, so a type repeats when several methods take it.
     */
    private val typesForSub = ConcurrentHashMap<Any, MutableList<FDType>>()


    private fun registerInternal(subscriber: Any) {
        // Registering the same subscriber again is ignored, which avoids duplicate subscriptions.
        if (isRegistered(subscriber)) {
            return
        }
        val types = mutableListOf<FDType>()
        val methods = subscriber.subscribedMethods()
        // This is stored before the loop, so an object with no subscribed methods still counts as
        // registered.
        typesForSub[subscriber] = types
        methods.forEach { (method, type, threadType) ->
            subsForType.getOrPut(type) { CopyOnWriteArrayList<Subscription>() }
                    .add(Subscription(subscriber, method, dispatchers.get(threadType)))
            types.add(type)
        }
    }

    /**
     * Rounds to a whole number with grouping, for example 12345.6f gives "12,346" where the locale
     * groups with commas.
     */
    fun Float.format(): String = String.format("%,.0f", this)


    fun isRegistered(subscriber: Any): Boolean = typesForSub[subscriber] != null

    override fun post(event: Any) {
        Log.get()?.d(TAG, "Post $event")
        val type = event.eventIdentifier()
        val subs: List<Subscription> = subsForType[type] ?: emptyList()
        var posted = false
        // Iterates over a copy, so changes made during dispatch do not affect this post. posted
        // only records that a subscription existed, not that the invocation succeeded.
        Lists.newArrayList(subs).forEach {
            posted = true
            it.dispatcher.execute {
                try {
                    Log.get()?.v(TAG, "Dispatching: target={${it.target}} -> event={$event}")
                    it.method.invoke(it.target, event)

                } catch (e: Exception) {
                    handler.handle(e)
                }
            }
        }
        // If there was no event posted and it wasn't ourselves
        if (!posted && event !is NoSubscriberEvent) post(NoSubscriberEvent(event))
    }

    override fun register(subscriber: Any) {
        val start = System.nanoTime()
        registerInternal(subscriber)
        val elapsed = System.nanoTime() - start
        Log.get()?.v(TAG, "Regi (nano=${elapsed.toFloat().format()} - $subscriber")
    }

    override fun unregister(subscriber: Any) {
        Log.get()?.v(TAG, "Unrg $subscriber")
        typesForSub.remove(subscriber)?.forEach { type ->
            val subs = subsForType[type]
            // Removes only the first matching subscription for each listed type. Repeated types
            // therefore remove one subscription per method.
            subs?.find { it.target === subscriber }?.let { subs.remove(it) }
        }
    }

}
