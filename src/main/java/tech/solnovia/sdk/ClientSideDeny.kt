/*
 * Serializable record bundling a client key and deny request with their environment and host.
 */
package tech.solnovia.sdk

import kotlinx.serialization.Serializable
import tech.solnovia.dto.ClientSideDenyRequest

@Serializable
public data class ClientSideDeny(
    val clientKey: String,
    val request: ClientSideDenyRequest,
    val environmentType: EnvironmentType,
    val host: String,
)
