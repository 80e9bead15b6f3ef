/*
 * Fixes the cipher settings to AES in CBC mode with PKCS7 padding, with keys held by the Android
 * key store provider.
 */
package com.cylanix.core.libs.accountsession.keychain

import android.security.keystore.KeyProperties

internal class Post23AlgorithmParameters : IAlgorithmParameters {
    override val algorithm: String
        get() = KeyProperties.KEY_ALGORITHM_AES
    /**
     * Each read builds a new array, so changing a returned array does not change later reads.
     */
    override val blockModes: Array<String>
        get() = arrayOf(KeyProperties.BLOCK_MODE_CBC)
    override val encryptionPaddings: Array<String>
        get() = arrayOf(KeyProperties.ENCRYPTION_PADDING_PKCS7)
    override val keyStoreProvider: String
        get() = "AndroidKeyStore"
}
