package com.cylanix.core.libs.accountsession.keychain

import java.security.Key

interface IKeyProvider {
    fun get(encrypt: Boolean, alias: String): Key?
}
