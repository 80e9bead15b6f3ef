/*
 * Describes one kotlinx-serializable request entry with three required string fields: file name,
 * device ID and content type.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class SignLogsRequestItem(
    val fileName: String,
    val deviceId: String,
    val contentType: String
)
