/*
 * Serializable error with a code, a description and a summary that defaults to empty.
 */
package tech.solnovia.sdk

import kotlinx.serialization.Serializable

@Serializable
data class CheckResponseError(
    val code: Int,
    val description: String,
    val shortSummary: String = "")
