package tech.solnovia.dto

import kotlinx.serialization.Serializable

/**
 * Rows and errors are sets, so equal entries collapse into one.
 */
@Serializable
data class BatchedItems<I : Item>(
    val idType: String,
    val systemInfo: SystemInfo,
    val userKey: UserKey,
    val collectionId: String,
    val batchNumber: Int,
    val totalBatches: Int,
    val rows: Set<I>,
    val errors: Set<String>
)
