package com.cylanix.core.libs.accountbiometrics.keychain

import javax.crypto.Cipher

interface ICryptographer {
    fun encrypt(cipher: Cipher?, data: String): String?
    fun decrypt(cipher: Cipher?, encodedData: String): String?
}
