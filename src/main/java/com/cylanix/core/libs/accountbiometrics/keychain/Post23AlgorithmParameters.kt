/*
 * Supplies AES in CBC mode with PKCS7 padding, with keys held in the Android Keystore, for API 23
 * and up. The transformation therefore reads AES/CBC/PKCS7Padding, and each getter builds a new
 * array on every read.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

import android.os.Build
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.M)
internal class Post23AlgorithmParameters : IAlgorithmParameters {
    override val algorithm: String
        get() = KeyProperties.KEY_ALGORITHM_AES
    override val keyStoreProvider: String
        get() = "AndroidKeyStore"
    override val blockModes: Array<String>
        get() = arrayOf(KeyProperties.BLOCK_MODE_CBC)
    override val encryptionPaddings: Array<String>
        get() = arrayOf(KeyProperties.ENCRYPTION_PADDING_PKCS7)
}
