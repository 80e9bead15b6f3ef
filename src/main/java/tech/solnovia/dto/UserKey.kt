package tech.solnovia.dto

import kotlinx.serialization.Serializable

/**
 * Ключ, идентифицирующий пользователя.
 * @property deviceId идентификатор устройства пользователя
 * @property userId идентификатор пользователя
 */
@Serializable
data class UserKey(
    val deviceId: String,
    val userId: String,
    val clientBrand: String? = null,
    val jurisdictionArea: JurisdictionArea? = null,
)
