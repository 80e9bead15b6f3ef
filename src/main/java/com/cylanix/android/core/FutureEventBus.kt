/*
 * Sticky bus that can also post events after a delay, optionally unique per tag.
 */
package com.cylanix.android.core

interface FutureEventBus: StickyEventBus {
    fun cancelFuture(tag: String)
    fun postFuture(event: Any, delay: Long) : FuturePost
    fun postFutureUnique(event: Any, delay: Long, tag : String): FuturePost
}
