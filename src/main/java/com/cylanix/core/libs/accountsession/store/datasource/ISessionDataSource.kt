package com.cylanix.core.libs.accountsession.store.datasource

import com.cylanix.core.libs.accountsession.model.RefreshableSession

interface ISessionDataSource {
    fun get(productKey: String): RefreshableSession?
    fun set(productKey: String, session: RefreshableSession)
    fun clear(productKey: String)
}
