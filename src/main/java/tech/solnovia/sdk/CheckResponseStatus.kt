/*
 * States of a check, where allowed is true only for ALLOWED.
 */
package tech.solnovia.sdk

enum class CheckResponseStatus {
    IDLE, WAITING, ALLOWED, DENIED;

    val allowed: Boolean
    get() = this == ALLOWED
}
