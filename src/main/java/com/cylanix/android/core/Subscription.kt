package com.cylanix.android.core

/**
 * Attaches a target to a [ThreadDispatcher]. The target is the object you want to run the [method]
 * on when an event is posted.
 *
 * @property target The receiver of the event when posted.
 * @property method The invoked method when an event is received.
 * @property dispatcher The dispatcher to which to run the [method] on when an event is received.
 */
data class Subscription(
    val target: Any,
    val method: (Any, Any) -> Unit,
    val dispatcher: ThreadDispatcher
)
