/*
 * Contract for a cache of requests keyed by product key, with lookup-or-create, cancellation and
 * hint-aware activity checks.
 */
package com.cylanix.core.libs.accountsession.requestcache

import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.Request

interface IRequestCache<T> {
    fun getPromise(productKey: String, hint: SessionHint): Pair<Request<T>, Boolean>
    fun cancel(productKey: String)
    fun isActive(productKey: String?, vararg hints: SessionHint): Boolean
}
