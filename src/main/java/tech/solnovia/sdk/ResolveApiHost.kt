/*
 * Picks the API host for the session's jurisdiction area and stores it in session.apiHost. Any
 * exception thrown is caught and returned as a failed Result.
 */
package tech.solnovia.sdk

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope

/** Выбирает API host для текущего jurisdictionArea. */
internal suspend fun CoroutineScope.resolveApiHost(
    session: Session,
    clientConfig: ClientConfig,
) = kotlin.runCatching {
    // When there is no jurisdiction area, the id is null and is still passed on.
    val jurisdictionId = session.jurisdictionArea()?.id
    // The selection is given a fixed 30-second duration.
    session.apiHost = clientConfig.selectApiForJA(
        jurisdictionId,
        30.toDuration(DurationUnit.SECONDS),
    )
}
