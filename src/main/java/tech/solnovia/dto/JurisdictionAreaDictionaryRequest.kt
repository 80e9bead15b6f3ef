/*
 * Serializable request holding one client brand string, which may be null.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class JurisdictionAreaDictionaryRequest (
    val clientBrand: String?
)
