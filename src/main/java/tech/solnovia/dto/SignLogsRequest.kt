/*
 * Serializable request body that wraps a list of SignLogsRequestItem entries.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class SignLogsRequest(
    val requestList: List<SignLogsRequestItem>
)
