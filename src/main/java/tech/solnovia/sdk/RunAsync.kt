/*
 * Runs a suspending block with the given scope as receiver, inside the caller's own coroutine.
 */
package tech.solnovia.sdk

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun runAsync(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
    scope.block()
}
