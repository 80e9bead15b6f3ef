/*
 * Runs a whole message through an already initialised cipher. Decrypt Base64-decodes the data,
 * then turns the bytes into text using the default charset, and encrypt does the reverse. A null
 * cipher gives null.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher

internal class Post23Cryptographer : ICryptographer {
    override fun decrypt(cipher: Cipher?, encodedData: String): String? =
        cipher?.doFinal(Base64.decode(encodedData, Base64.DEFAULT))?.toString(Charset.defaultCharset())

    override fun encrypt(cipher: Cipher?, data: String): String? =
        cipher?.doFinal(data.toByteArray(Charset.defaultCharset()))?.let { Base64.encodeToString(it, Base64.DEFAULT) }
}
