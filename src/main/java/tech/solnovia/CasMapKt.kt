/*
 * Returns a cached value while it is younger than storeFor, otherwise computes and stores it with
 * a fresh timestamp.
 */
package tech.solnovia

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.sync.withLock

internal suspend fun <Key, Value> CasMap<Key, Pair<Value, Long>>.getOrPutExpiring(
    key: Key,
    storeFor: Duration,
    currentTimeMillis: () -> Long,
    ignoreCache: Boolean = false,
    defaultValue: suspend () -> Value
): Value {
    // Lock-free fast path: with storeFor 5s and storedAt 1000, now 5999 returns cached, now 6000
    // recomputes.
    if (!ignoreCache) {
        snapshot()[key]?.let { (value, storedAtMillis) ->
            if ((currentTimeMillis() - storedAtMillis).milliseconds < storeFor) {
                return value
            }
        }
    }

    // One map-wide mutex, so only one computation runs at a time across all keys.
    lock.withLock {
        // Re-check, since another caller may have stored the value while this one waited.
        if (!ignoreCache) {
            snapshot()[key]?.let { (value, storedAtMillis) ->
                if ((currentTimeMillis() - storedAtMillis).milliseconds < storeFor) {
                    return value
                }
            }
        }

        val newValue = defaultValue()

        update {
            HashMap(it).also { map ->
                map[key] = newValue to currentTimeMillis()
            }
        }

        return newValue
    }
}
