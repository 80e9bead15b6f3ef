/*
 * Serializable debug payload: the backend version, plus a message that decodes to null when
 * absent.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class DebugInfo(
    val backendVersion: String,
    val message: String? = null
)
