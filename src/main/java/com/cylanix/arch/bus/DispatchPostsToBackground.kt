package com.cylanix.arch.bus

import com.cylanix.android.core.StickyAdapter
import com.cylanix.android.core.StickyEventBus
import java.util.concurrent.ExecutorService

/**
 * Bus adapter that dispatches posts to a background executor.
 */
internal class DispatchPostsToBackground(
        bus: StickyEventBus,
        private val executor: ExecutorService) : StickyAdapter(bus) {

    /**
     * Picks where the post runs: on the calling thread or on the executor.
     */
    private fun postInternal(event: Any, runnable: () -> Unit) {

        // Events annotated with PostImmediately are posted right away on the calling thread
        if (event.javaClass.isAnnotationPresent(PostImmediately::class.java)) {
            runnable()
        } else {
            // Returns before subscribers run, and delivery order then depends on the executor.
            executor.execute(runnable)
        }
    }

    override fun post(event: Any) {
        // The lambda defers super.post so it runs on the thread postInternal picks.
        postInternal(event) { super.post(event) }
    }

    override fun postSticky(event: Any) {
        postInternal(event) { super.postSticky(event) }
    }
}
