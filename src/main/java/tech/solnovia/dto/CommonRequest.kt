/*
 * Serializable request body carrying only the client info.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class CommonRequest(
    val clientInfo: ClientInfo
)
