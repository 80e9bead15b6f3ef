package tech.solnovia.dto

import kotlinx.serialization.Serializable

/**
 * Jurisdiction area lookup result.
 * - [preferableArea] is the preferred area (or null).
 * - [candidateAreas] contains the candidate areas.
 * - [debugInfo] carries optional debug information.
 */
@Serializable
data class JurisdictionAreaResponse(
    val preferableArea: JurisdictionArea? = null,
    val candidateAreas: List<JurisdictionArea> = emptyList(),
    val debugInfo: DebugInfo? = null
)
