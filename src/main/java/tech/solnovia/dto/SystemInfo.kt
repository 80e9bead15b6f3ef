package tech.solnovia.dto

import kotlinx.serialization.Serializable

/**
 * Информация о системе, на которой развернут SDK.
 * @property platform платформа
 */
@Serializable
data class SystemInfo(
    val platform: String,
    val mobileVersion: String? = null,
    val jsVersion: String? = null,
    val sdkVersion: String? = null,
)
