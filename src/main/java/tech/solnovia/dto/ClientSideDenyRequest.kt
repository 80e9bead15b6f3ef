/*
 * Serializable report of a client-side denial; a missing failureReason or nextCheckInterval
 * decodes to its default.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class ClientSideDenyRequest(
    val failureReason: String = "Undefined",
    val nextCheckInterval: Int = 0,
    val clientInfo: ClientInfo,
    val clientTimestamp: Long,
    val errorCode: Int
)
