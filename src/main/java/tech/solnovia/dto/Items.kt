/*
 * Serializable envelope that carries a set of rows of one Item subtype, along with identifying
 * fields and a set of error messages.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class Items<I : Item>(
    val idType: String,
    val systemInfo: SystemInfo,
    val userKey: UserKey,
    val collectionId: String,
    val rows: Set<I>,
    val errors: Set<String>
)
