/*
 * Adds a per-product-key flow of the current session, which may emit null, plus a keepAlive call.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.model.RefreshableSession
import kotlinx.coroutines.flow.Flow

interface IObservableSessionStore : ISessionStore {
    fun getObservable(productKey: String): Flow<RefreshableSession?>
    fun keepAlive(productKey: String): Unit
}
