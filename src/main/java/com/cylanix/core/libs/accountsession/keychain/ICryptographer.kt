package com.cylanix.core.libs.accountsession.keychain

import javax.crypto.Cipher

interface ICryptographer {
    fun encrypt(cipher: Cipher?, unencrypted: String): String?
    fun decrypt(cipher: Cipher?, encodedData: String): String?
}
