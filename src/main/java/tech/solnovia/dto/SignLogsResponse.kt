/*
 * Wraps a list of SignLogsResponseItem entries under the serialized key responseList.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class SignLogsResponse(
    val responseList: List<SignLogsResponseItem>
)
