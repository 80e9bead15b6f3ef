package com.cylanix.android.core

/** Runs a delivery on the thread it stands for. */
interface ThreadDispatcher {
    fun execute(runnable: Runnable)
}

/** The dispatcher of each [ThreadType]. */
interface ThreadDispatchers {
    operator fun get(threadType: ThreadType): ThreadDispatcher
}

/** Receives what a subscriber throws while an event is delivered. */
interface InvocationExceptionHandler {
    fun handle(e: Exception)
}

/** The key of one delayed post, for cancelling it. */
class FuturePost
