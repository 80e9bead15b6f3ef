/*
 * Serializable record of one cell observation, implementing Item, with identifiers, signal
 * strength, type and timing fields.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable
import tech.solnovia.getCurrentTimestamp

/**
 * Unless passed in, timestamp comes from getCurrentTimestamp() at construction; mcc, mnc and
 * localId default to null.
 */
@Serializable
data class CellItem(
    override val adId: String,
    val lac: Int,
    val cid: Int,
    val signalStrength: Int,
    val cellType: String,
    val lastSeen: Long,
    val elapsedRealtimeMillis: Long,
    val uptimeMillis: Long,
    val mcc: String? = null,
    val mnc: String? = null,
    val rfcn: Int,
    val psc: Int,
    override val timestamp: Long = getCurrentTimestamp(),
    override val localId: Long? = null
) : Item
