/*
 * Adds delayed posting to a sticky bus. Each postFuture schedules the event and stores its
 * ScheduledFuture under a FuturePost handle from the factory. The entry is dropped when the task
 * runs or is cancelled. A unique post also maps a tag to its handle, so a new post with the same
 * tag first cancels the pending one. One lock guards both maps.
 */
package com.cylanix.android.core

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CoreFutureEventBus(bus: StickyEventBus,
                         private val executor: ScheduledExecutorService,
                         private val futureFactory: FutureFactory) : StickyAdapter(bus), FutureEventBus {

    companion object {
        private const val TAG = "EventBus:EventFutures"
    }

    private val lock = Object()
    private val uniqueFutures = HashMap<String, FuturePost>()
    private val futures = ConcurrentHashMap<FuturePost, ScheduledFuture<*>>()

    override fun cancelFuture(tag: String) {
        Log.get()?.d(TAG, "cancelFuture     (tag=$tag)")

        synchronized(lock) {
            uniqueFutures.remove(tag)?.let { cancelFuture(it) }
        }
    }

    override fun postFuture(event: Any, delay: Long): FuturePost {
        Log.get()?.d(TAG, "postFuture       ($delay)")

        val post = futureFactory.newFuture()
        synchronized(lock) {
            val future = executor.schedule({
                // The task removes its own entry before posting, so a later cancel of a finished
                // post finds nothing.
                synchronized(lock) { futures.remove(post) }
                post(event)
            }, delay, TimeUnit.MILLISECONDS)
            futures.put(post, future)
        }

        return post
    }

    override fun postFutureUnique(event: Any, delay: Long, tag: String): FuturePost {
        Log.get()?.d(TAG, "postFutureUnique (tag=$tag, $delay)")

        return synchronized(lock) {
            // Cancelling and rescheduling happen under one lock. Java monitors are reentrant, so
            // the nested synchronized calls do not block.
            cancelFuture(tag)
            postFuture(event, delay).apply {
                uniqueFutures.put(tag, this)
            }
        }
    }

    fun cancelFuture(future: FuturePost?) {
        Log.get()?.d(TAG, "cancelFuture     (future=$future)")

        if (future != null) {
            synchronized(lock) {
                futures.remove(future)?.let {
                    // With false, a task that is already running is not interrupted and still
                    // posts its event.
                    it.cancel(false)
                    Log.get()?.d(TAG, "cancelFuture:done($future)")
                }
            }
        }
    }
}
