/*
 * Turns a check result, together with session and environment data, into a deny that
 * ClientSideDenySender can send. Any exception thrown while building it makes the function return
 * null.
 */
@file:JvmName("ClientSideDenySenderKt")

package tech.solnovia.sdk

import tech.solnovia.getCurrentTimestamp
import tech.solnovia.dto.ClientInfo
import tech.solnovia.dto.ClientSideDenyRequest
import tech.solnovia.uuid

/** Builds a deny made on the client side from this check result, or null if it can't be built. */
public fun CheckResult.asLocalDeny(
    environment: Environment,
    session: Session,
    reason: String,
): ClientSideDeny? = runCatching {
    // A missing requestId is replaced by a fresh uuid. The code comes from the first error, so a
    // null errors list (requireNotNull) or an empty one (first) throws, and the result is null.
    ClientSideDeny(
        session.clientKey,
        ClientSideDenyRequest(
            reason,
            nextCheckInterval,
            ClientInfo(
                session.id,
                requestId ?: uuid(),
                session.userId,
                session.serialNumber,
                session.toSystemInfo(),
                environment.getDeviceInfo(),
                session.clientBrand,
                session.customData,
                nextCheckType
            ),
            getCurrentTimestamp(),
            requireNotNull(errors) { "check result must have at least a single error" }.first().code
        ),
        session.environmentType,
        session.apiHost,
    )
}.getOrNull()
