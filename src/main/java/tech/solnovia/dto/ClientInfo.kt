/*
 * Carries the session, request, user and device identifiers with system and device details, plus
 * optional check fields that default to null.
 */
package tech.solnovia.dto

import kotlinx.serialization.Serializable

/**
 * The last four fields have defaults, so decoding accepts input that omits them.
 */
@Serializable
public data class ClientInfo(
    val sessionId: String,
    val requestId: String,
    val userId: String,
    val deviceId: String,
    val systemInfo: SystemInfo,
    val deviceInfo: DeviceInfo,
    val clientBrand: String?,
    val customData: String?,

    public val requestType: CheckRequestType? = null,
    public val checkPhase: CheckPhase? = null,
    public val initialRequestId: String? = null,
    public val jurisdictionArea: JurisdictionArea? = null,
)
