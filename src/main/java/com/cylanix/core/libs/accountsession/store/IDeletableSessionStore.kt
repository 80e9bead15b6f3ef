/*
 * Deletes a product's session; local-storage deletion is optional, and implementations that don't
 * override it do nothing.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.model.RefreshableSession

interface IDeletableSessionStore {
    fun delete(session: RefreshableSession?, productKey: String)
    fun deleteFromLocalStorage(session: RefreshableSession?, productKey: String) {}
}
