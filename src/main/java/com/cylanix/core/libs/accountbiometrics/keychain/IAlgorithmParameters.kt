/*
 * Holds cipher settings; cipherTransformation joins the algorithm with only the first block mode
 * and the first padding.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

interface IAlgorithmParameters {
    val algorithm: String
    val keyStoreProvider: String
    val blockModes: Array<String>
    val encryptionPaddings: Array<String>
    fun cipherTransformation(): String =
        "$algorithm/${blockModes.first()}/${encryptionPaddings.first()}"
}
