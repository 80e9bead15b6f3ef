package com.cylanix.android.awsdkutils.eventbus

/**
 * A [FutureEventBus] that passes every call to [parent], and hands a NullPointerException raised
 * on the way to [handler] instead of letting it reach the caller.
 */
class SwallowNullEventBus(private val parent: FutureEventBus,
                          private val handler: InvocationExceptionHandler) : StickyAdapter(parent), FutureEventBus {

    private inline fun <T> swallowNull(fallback: T, call: () -> T): T =
        try {
            call()
        } catch (e: NullPointerException) {
            handler.handle(e)
            fallback
        }

    override fun post(event: Any) = swallowNull(Unit) { super.post(event) }

    override fun postSticky(event: Any) = swallowNull(Unit) { super.postSticky(event) }

    override fun register(subscriber: Any) = swallowNull(Unit) { super.register(subscriber) }

    override fun registerSticky(subscriber: Any) = swallowNull(Unit) { super.registerSticky(subscriber) }

    override fun unregister(subscriber: Any) = swallowNull(Unit) { super.unregister(subscriber) }

    override fun <T> getStickyEvent(clazz: Class<T>): T? = swallowNull(null) { super.getStickyEvent(clazz) }

    override fun cancelFuture(tag: String) = swallowNull(Unit) { parent.cancelFuture(tag) }

    override fun postFuture(event: Any, delay: Long): FuturePost = parent.postFuture(event, delay)

    override fun postFutureUnique(event: Any, delay: Long, tag: String): FuturePost =
        parent.postFutureUnique(event, delay, tag)
}
