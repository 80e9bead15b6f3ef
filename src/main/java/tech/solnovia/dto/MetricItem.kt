package tech.solnovia.dto

import kotlinx.serialization.Serializable

/**
 * One metric entry: metric type + numeric value.
 */
@Serializable
data class MetricItem(val metric: MetricType, val value: Long)
