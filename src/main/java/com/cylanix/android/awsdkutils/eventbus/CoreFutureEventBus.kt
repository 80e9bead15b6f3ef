/*
 * Schedules delayed posts on the executor and lets them be cancelled, either through the returned
 * FuturePost handle or through a string tag that keeps at most one pending post. futures maps each
 * handle to its ScheduledFuture until it fires or is cancelled, uniqueFutures maps tags to
 * handles, and both change only under lock.
 */
package com.cylanix.android.awsdkutils.eventbus

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CoreFutureEventBus(bus: StickyEventBus,
                         private val executor: ScheduledExecutorService,
                         private val futureFactory: FutureFactory) : FutureEventBus, StickyAdapter(bus) {

    private val lock = Object()
    private val uniqueFutures = hashMapOf<String, FuturePost>()
    private val futures = ConcurrentHashMap<FuturePost, ScheduledFuture<*>>()

    override fun postFuture(event: Any, delay: Long): FuturePost {
        Log.get()?.d(TAG, "postFuture       ($delay)")
        val tag: FuturePost = futureFactory.newFuture()
        synchronized(lock) {
            val future = executor.schedule(Runnable {
                // Schedule and put both run under lock, so even with zero delay this removal waits
                // until the entry exists and never leaves a stale one behind.
                synchronized(lock) { futures.remove(tag) }
                post(event)
            }, delay, TimeUnit.MILLISECONDS)
            futures.put(tag, future)
        }
        return tag
    }

    override fun postFutureUnique(o: Any, delay: Long, tag: String): FuturePost {
        Log.get()?.d(TAG, "postFutureUnique (tag=$tag, $delay)")

        synchronized(lock) {
            // The lock is reentrant, so these nested calls run under the same hold, and cancelling
            // first replaces any earlier post with this tag.
            cancelFuture(tag)
            val future: FuturePost = postFuture(o, delay)
            uniqueFutures[tag] = future
            return future
        }
    }

    override fun cancelFuture(tag: String) {
        Log.get()?.d(TAG, "cancelFuture     (tag=$tag)")

        synchronized(lock) {
            val future = uniqueFutures.remove(tag)
            if (future != null) {
                cancelFuture(future)
            }
        }
    }

    fun cancelFuture(future: FuturePost?) {
        Log.get()?.d(TAG, "cancelFuture     (future=$future)")

        if (future != null) {
            synchronized(lock) {
                val realFuture = futures.remove(future)
                if (realFuture != null) {
                    // Passing false lets a post that has already started run to completion.
                    realFuture.cancel(false)
                    Log.get()?.d(TAG, "cancelFuture:done($future)")
                }
            }
        }
    }

    companion object {
        private const val TAG = "EventBus:EventFutures"
    }
}
