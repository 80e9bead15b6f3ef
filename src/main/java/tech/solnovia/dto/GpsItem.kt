/*
 * Holds one serializable location reading that implements Item, carrying whole-number latitude and
 * longitude plus mostly nullable optional measurements.
 */
package tech.solnovia.dto

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import tech.solnovia.getCurrentTimestamp

/**
 * Because timestamp is marked Required, decoding fails when the input lacks it, so the
 * getCurrentTimestamp default only applies when the class is constructed directly in code.
 */
@Serializable
data class GpsItem(
    override val adId: String,
    val latitudeE6: Int,
    val longitudeE6: Int,
    val accuracy: Float? = null,
    val provider: String = "",
    val bearing: Float? = null,
    val altitude: Double? = null,
    val altitudeAccuracy: Float? = null,
    val speed: Float? = null,
    val speedAccuracy: Float? = null,
    @Required
    override val timestamp: Long = getCurrentTimestamp(),
    override val localId: Long? = null,
    val source: Int? = null,
    val course: Float? = null,
    val courseAccuracy: Float? = null,
    val level: Int? = null,
    val precise: Boolean? = null
) : Item
