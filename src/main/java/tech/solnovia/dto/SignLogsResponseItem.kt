/*
 * Holds a link and its expiration date; both stay plain strings, so no date parsing happens here.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class SignLogsResponseItem(
    val link: String,
    val expirationDate: String,
)
