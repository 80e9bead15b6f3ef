/*
 * Caches a block's result per key for JURISDICTION_CACHE_TIME, timed by the current timestamp,
 * with exceptions passed through wrapExceptionIfNeeded.
 */
package tech.solnovia.sdk

import tech.solnovia.CasMap
import tech.solnovia.getCurrentTimestamp
import tech.solnovia.getOrPutExpiring

private suspend fun CommonSdk.withCache(
    cache: CasMap<Any?, Pair<Any, Long>>,
    key: Any?,
    block: () -> Any
) = cache.getOrPutExpiring(
    key,
    CommonSdk.JURISDICTION_CACHE_TIME,
    { getCurrentTimestamp() }
) {
    wrapExceptionIfNeeded { block() }
}
