/*
 * Wraps a sticky event bus so that posts are handed to the given executor, while events whose
 * class carries PostImmediately are delivered at once on the calling thread.
 */
package com.cylanix.android.awsdkutils.arch.bus

import com.cylanix.android.awsdkutils.eventbus.StickyAdapter
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus

import java.util.concurrent.ExecutorService

class DispatchPostsToBackground(bus: StickyEventBus,
                                private val executor: ExecutorService) : StickyAdapter(bus) {

    private fun postInternal(event: Any, runnable: () -> Unit) {
        if (event.javaClass.isAnnotationPresent(PostImmediately::class.java)) {
            runnable()
        } else {
            // The order of delivery across events then depends on the executor; a single-thread
            // executor keeps the order of posting.
            executor.execute { runnable() }
        }
    }

    override fun post(event: Any) {
        postInternal(event) { super.post(event) }
    }

    override fun postSticky(event: Any) {
        postInternal(event) { super.postSticky(event) }
    }
}
