/*
 * Serializable reply in which all three fields are nullable and default to null when absent.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class PingResponse(
    val code: CheckRequestType? = null,
    val debugInfo: DebugInfo? = null,
    val serverTime: Long? = null
)
