/*
 * Serializable response pairing a list of jurisdiction areas with non-null debug information.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class JurisdictionAreaDictionaryResponse (
    val jurisdictionAreas: List<JurisdictionArea>,
    val debugInfo: DebugInfo
)
