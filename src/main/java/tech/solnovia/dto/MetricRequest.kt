/*
 * Serializable payload bundling a request id string, client info and metric items.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class MetricRequest(
    val checkRequestId: String,

    val clientInfo: ClientInfo,

    val metrics: List<MetricItem>
)
