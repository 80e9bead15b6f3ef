/*
 * Serializable response pairing a list of game type strings with a DebugInfo value.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class GameTypesResponse(
    val gameTypes: List<String>,
    val debugInfo: DebugInfo
)
