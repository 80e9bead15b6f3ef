package com.cylanix.core.libs.accountsession.keychain

import android.util.Base64
import android.util.Log
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase
import java.security.GeneralSecurityException
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * A class to get an encryption [Cipher] instance.
 *
 * @property algorithmParameters The crypto parameters to be used for fetching a [Cipher].
 */
class CipherProvider(private val algorithmParameters: IAlgorithmParameters, private val logEventUseCase: LogEventUseCase) {

    /**
     * Creates a [Cipher] for decryption with given [key] and [encodedIv].
     *
     * @param key A valid AES [Key].
     * @param encodedIv string representation of IV in base64 format.
     * @return a decrypting [Cipher] or null if cipher cannot be created.
     */
    fun getCipherInDecryptMode(key: Key?, encodedIv: String?): Cipher? {
        try {
            val cipher = Cipher.getInstance(algorithmParameters.cipherTransformation())

            // With no IV the cipher is set up from the key alone. Any GeneralSecurityException
            // this raises drops to the outer catch and gives null.
            if (encodedIv == null) {
                cipher.init(Cipher.DECRYPT_MODE, key)
            } else {
                // Base64.decode throws IllegalArgumentException on malformed input, which is not a
                // GeneralSecurityException, so it needs its own catch to return null instead of
                // escaping.
                val iv = try {
                    Base64.decode(encodedIv, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    Log.e(TAG, "Cannot decode Initialization Vector while creating cipher", e)
                    logEventUseCase.logEvent("error", "Error: Cannot decode Initialization Vector while creating cipher")
                    return null
                }
                cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            }
            return cipher
        } catch (e: GeneralSecurityException) {
            Log.e(TAG, "Cannot create cipher in decrypt mode", e)
            logEventUseCase.logEvent("error", "Error: Cannot create cipher in decrypt mode")
            return null
        }
    }

    /**
     * Creates a [Cipher] for encryption with given [key].
     *
     * @param key A valid AES [Key]
     * @return An encrypting [Cipher] or null if cipher cannot be created.
     */
    @Suppress("InstanceOfCheckForException", "ComplexCondition", "ReturnCount")
    fun getCipherInEncryptMode(key: Key?): Cipher? {
        try {
            val cipher = Cipher.getInstance(algorithmParameters.cipherTransformation())
            // No IV is passed, so the provider picks one. The caller must keep cipher.iv to build
            // the matching decrypt cipher later.
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return cipher
        } catch (e: GeneralSecurityException) {
            Log.e(TAG, "Cannot create cipher in encrypt mode", e)
            logEventUseCase.logEvent("error", "Error: Cannot create cipher in encrypt mode")
            return null
        }
    }

    companion object {
        private const val TAG = "CipherProvider"
    }
}
