package com.cylanix.android.awsdkutils.eventbus

/**
 * Holds the target, method and [dispatcher] for the reflection based method call.
 */
internal data class Subscription(
    val target: Any,
    val method: EventCallback,
    val dispatcher: ThreadDispatcher
)
