/*
 * Serializable request combining client info with GPS items, where individual list entries may be
 * null.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class JurisdictionAreaRequest (
    val clientInfo: ClientInfo,
    val gpsItems: List<GpsItem?>
)
