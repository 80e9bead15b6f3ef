/*
 * Serializable request body that carries one ClientInfo value as its only field.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class PingRequest(
    val clientInfo: ClientInfo
)
