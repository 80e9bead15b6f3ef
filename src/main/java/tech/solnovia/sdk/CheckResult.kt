/*
 * Turns raw check status data into a serializable CheckResult and supplies two shared placeholder
 * results. The toResult extension maps a nullable CheckStatus field by field into a new
 * CheckResult passed through freeze, and falls back to the shared idle result when the status is
 * null. A second shared result, with WAITING status, stands for a check whose outcome has not
 * arrived. The two error helpers turn the error list into display text.
 */
package tech.solnovia.sdk

import kotlinx.serialization.Serializable
import tech.solnovia.dto.CheckRequestType
import tech.solnovia.dto.CheckStatus
import tech.solnovia.freeze

@Serializable
data class CheckResult(
    /** Unique identifier of the check */
    val requestId: String? = null,
    /** Status of the check. @see CheckResponseStatus */
    val status: CheckResponseStatus,
    /** List of errors of the check. @see CheckResponseError */
    val errors: List<CheckResponseError>? = null,
    /** Interval until the next check request **/
    val nextCheckInterval: Int,
    /** Type of next request, @see CheckRequestType **/
    internal val nextCheckType: CheckRequestType,
    /** JWT token **/
    val jwt: String?,
    /**
     * Jurisdiction area of the check.
     * @see JurisdictionArea
     */
    val jurisdictionArea: XpointSdkApi.JurisdictionArea? = null,
    val userId: String?,
    val clientId: String?,
    val country: String?,
    val state: String?,
    val latitude: Double?,
    val longitude: Double?
) {
    /** Creates a result with [CheckRequestType.INTERVAL] as the next check type and no jurisdiction area. */
    constructor(
        requestId: String? = null,
        status: CheckResponseStatus,
        errors: List<CheckResponseError>? = null,
        nextCheckInterval: Int = 0,
        jwt: String? = null,
        userId: String? = null,
        clientId: String? = null,
        country: String? = null,
        state: String? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ) : this(
        requestId,
        status,
        errors,
        nextCheckInterval,
        CheckRequestType.INTERVAL,
        jwt,
        userId = userId,
        clientId = clientId,
        country = country,
        state = state,
        latitude = latitude,
        longitude = longitude
    )

    /**
     * Returns an empty string when errors is null or empty; otherwise joins the descriptions with
     * a blank line between them, so errors "A" and "B" give A, blank line, B.
     */
    fun errorDescription(): String {
        return if (errors.isNullOrEmpty()) "" else errors.joinToString("\n\n") { it.description }
    }

    /**
     * Same joining as errorDescription, but each entry gets its code and keeps a trailing space,
     * so code 5 with description "X" yields "Error 5: X " before the separator.
     */
    fun errorDescriptionWithCodes(): String {
        return if (errors.isNullOrEmpty()) "" else errors.joinToString("\n\n") { "Error ${it.code}: ${it.description} " }
    }
}

/**
 * All optional data is null and nextCheckInterval is 0; only the WAITING status sets it apart from
 * emptyCheckResult.
 */
public val waitingEmptyCheckResult: CheckResult = CheckResult(
    requestId = null,
    status = CheckResponseStatus.WAITING,
    errors = null,
    nextCheckInterval = 0,
    nextCheckType = CheckRequestType.INTERVAL,
    jwt = null,
    userId = null,
    clientId = null,
    country = null,
    state = null,
    latitude = null,
    longitude = null,
).freeze()

/**
 * Shared IDLE result; toResult returns this same instance for a null receiver, not a new object.
 */
public val emptyCheckResult: CheckResult = CheckResult(
    requestId = null,
    status = CheckResponseStatus.IDLE,
    errors = null,
    nextCheckInterval = 0,
    nextCheckType = CheckRequestType.INTERVAL,
    jwt = null,
    userId = null,
    clientId = null,
    country = null,
    state = null,
    latitude = null,
    longitude = null,
).freeze()

public fun CheckStatus?.toResult(): CheckResult {
    return this
        ?.let {
            // An empty errors list becomes null here, so a result from this mapping never holds an
            // empty list. The jurisdiction area is rebuilt as an XpointSdkApi.JurisdictionArea
            // from its id and name only.
            CheckResult(
                requestId = it.requestId,
                status = it.status,
                errors = it.errors.takeIf { errors -> errors.isNotEmpty() }?.toList(),
                nextCheckInterval = it.nextCheckInterval,
                nextCheckType = it.nextCheckType,
                jwt = it.jwt,
                jurisdictionArea = it.jurisdictionArea?.let { area ->
                    XpointSdkApi.JurisdictionArea(
                        area.id,
                        area.name,
                    )
                },
                userId = it.userId,
                clientId = it.clientId,
                country = it.country,
                state = it.state,
                latitude = it.latitude,
                longitude = it.longitude,
            ).freeze()
        }
        ?: emptyCheckResult
}
