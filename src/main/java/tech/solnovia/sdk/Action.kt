/*
 * Holds a named suspending action with its scheduled call time.
 */
package tech.solnovia.sdk

internal class Action(
    val name: String,
    val callTime: Long,
    val callAction: suspend () -> Unit,
)
