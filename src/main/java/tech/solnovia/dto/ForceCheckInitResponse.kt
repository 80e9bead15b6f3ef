/*
 * Serializable reply with an optional job id and required debug info.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class ForceCheckInitResponse(
    val jobId: String? = null,
    val debugInfo: DebugInfo
)
