/*
 * Groups the cipher settings and joins them into one transformation string.
 */
package com.cylanix.core.libs.accountsession.keychain

interface IAlgorithmParameters {
    val algorithm: String
    val blockModes: Array<String>
    val encryptionPaddings: Array<String>
    val keyStoreProvider: String

    fun cipherTransformation(): String {
        // Only the first block mode and padding are used, e.g. AES/CBC/PKCS7Padding; an empty
        // array throws.
        return algorithm + "/" + blockModes.first() + "/" + encryptionPaddings.first()
    }
}
