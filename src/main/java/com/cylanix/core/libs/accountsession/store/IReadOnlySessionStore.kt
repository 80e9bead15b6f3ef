/*
 * Read side of a session store: fetch a product's session under a hint as a Deferred, or cancel by
 * product key.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.SessionResult
import kotlinx.coroutines.Deferred

interface IReadOnlySessionStore {
    fun getAsync(hint: SessionHint, productKey: String): Deferred<SessionResult>
    fun cancel(productKey: String): Unit
}
