package tech.solnovia.sdk

import tech.solnovia.freeze
import tech.solnovia.dto.CheckRequestType
import tech.solnovia.dto.CheckStatus

/**
 * Same as emptyCheckResult except for status WAITING instead of IDLE; interval 0 and every
 * optional field null.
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

/**
 * A null status maps to the shared emptyCheckResult, with status IDLE.
 */
public fun CheckStatus?.toResult(): CheckResult {
    return this
        ?.let {
            // An empty errors collection becomes null, never an empty list; jurisdictionArea keeps
            // only its id and name.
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
