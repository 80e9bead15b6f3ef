package com.cylanix.core.libs.accountsession

interface ISessionManagerOwner {
    fun initialize()
}
