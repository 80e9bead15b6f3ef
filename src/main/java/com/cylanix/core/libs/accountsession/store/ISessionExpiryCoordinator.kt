package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.model.RefreshableSession

interface ISessionExpiryCoordinator {
    fun keepAlive(productKey: String)
    fun newSession(session: RefreshableSession?, productKey: String)
}
