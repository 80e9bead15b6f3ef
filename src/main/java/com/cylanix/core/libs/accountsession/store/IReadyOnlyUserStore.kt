/*
 * Fetches the user for a product key and hint asynchronously; the Deferred may complete with null.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.accountsession.contract.User
import kotlinx.coroutines.Deferred

interface IReadyOnlyUserStore {
    fun getAsync(hint: SessionHint, productKey: String): Deferred<User?>
}
