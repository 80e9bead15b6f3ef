package com.cylanix.core.libs.accountsession.keychain

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher

/**
 * A class to [encrypt] and [decrypt] a UTF-8 [String] using a [Cipher].
 */
internal class Post23Cryptographer : ICryptographer {

    /**
     * Decrypts a [String] using given [Cipher].
     *
     * @param cipher The [Cipher] that handles this decryption.
     * @param encodedData An encrypted [String], in base64 format.
     * @return The UTF-8 decrypted [String].
     */
    @Suppress("TooGenericExceptionCaught")
    override fun decrypt(cipher: Cipher?, encodedData: String): String? {
        // A null cipher from CipherProvider gives null instead of throwing.
        if (cipher == null) return null

        // Exceptions from Base64.decode and doFinal are not caught here and reach the caller.
        val encryptedData = Base64.decode(encodedData, Base64.DEFAULT)

        val decryptedData = cipher.doFinal(encryptedData)

        // Must use the same charset as encrypt, or the round trip changes the text.
        return String(decryptedData, Charset.defaultCharset())
    }

    /**
     * Encrypts a [String] using given [Cipher].
     *
     * @param cipher The [Cipher] that handles this encryption.
     * @param data The UTF-8 [String] to be encrypted.
     * @return An encrypted base64 formatted [String].
     */
    @Suppress("TooGenericExceptionCaught")
    override fun encrypt(cipher: Cipher?, data: String): String? {
        if (cipher == null) return null

        val decryptedData = data.toByteArray(Charset.defaultCharset())

        val encryptedData = cipher.doFinal(decryptedData)

        // Base64.DEFAULT inserts line breaks. The DEFAULT decode in decrypt accepts them.
        return Base64.encodeToString(encryptedData, Base64.DEFAULT)
    }
}
