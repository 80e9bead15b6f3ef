/*
 * Serializable description of a device: brand, model and OS version text.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfo(
    val brand: String,
    val model: String,
    val osVersion: String,
    val apiLevel: Int? = null
)
