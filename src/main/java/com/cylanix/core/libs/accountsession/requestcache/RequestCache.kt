/*
 * Keeps at most one Request per product key in a synchronized map, so callers asking for the same
 * key can share one deferred result. getPromise reuses, replaces or creates the entry, cancel
 * drops it, and isActive reports whether it matches given hints and is still running.
 */
package com.cylanix.core.libs.accountsession.requestcache

import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.Request
import com.cylanix.core.libs.accountsession.shouldBeOverriddenBy
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred

class RequestCache<T> : IRequestCache<T> {
    private val requests = Collections.synchronizedMap(mutableMapOf<String, Request<T>>())

    /**
     * The Boolean is true when a new Request was stored and false when the cached one is returned
     * unchanged.
     */
    override fun getPromise(productKey: String, hint: SessionHint): Pair<Request<T>, Boolean> {
        val request = requests[productKey]

        return if (
            request == null ||
            !request.isActive ||
            hint.shouldBeOverriddenBy(request.hint)
        ) {
            val newPromise = CompletableDeferred<T>()

            Pair(
                Request(
                    hint = hint,
                    deferred = request?.let {
                        if (it.isActive) {
                            it.deferred
                        } else {
                            null
                        }
                    } ?: run {
                        newPromise
                    },
                ),
                true,
            ).also {
                requests[productKey] = it.first
            }
        } else {
            Pair(request, false)
        }
    }

    override fun cancel(productKey: String) {
        // The request is cancelled before removal, so anyone awaiting it is not left waiting on an
        // orphaned entry.
        requests[productKey]?.cancel()
        requests.remove(productKey)
    }

    override fun isActive(productKey: String?, vararg hints: SessionHint) =
        if (productKey == null) {
            false
        } else {
            val cachedRequest = requests[productKey]
            // This is false when no hints are passed or when the stored hint differs from every
            // hint given.
            cachedRequest != null && hints.contains(cachedRequest.hint) && cachedRequest.isActive
        }
}
