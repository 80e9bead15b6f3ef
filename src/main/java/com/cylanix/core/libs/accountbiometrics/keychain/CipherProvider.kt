/*
 * Builds a javax.crypto Cipher for the transformation given by the injected IAlgorithmParameters,
 * set up for encryption with just a key, or for decryption with a key and an optional
 * Base64-encoded IV. Both methods return null when the device reports no biometric support or when
 * creating or initialising the cipher throws, and they log the cause. A null cipher is accepted by
 * the Post23Cryptographer methods, which then return null as well.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

import android.util.Base64
import android.util.Log
import com.cylanix.core.libs.accountbiometrics.utils.Device
import java.security.GeneralSecurityException
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class CipherProvider(
    private val algorithmParameters: IAlgorithmParameters,
    private val device: Device,
) {

    fun getCipherInDecryptMode(key: Key?, encodedIv: String?): Cipher? {
        if (!device.hasBiometricSupport) return null
        return try {
            Cipher.getInstance(algorithmParameters.cipherTransformation())
                .apply {
                    // When an IV is supplied, its decoded bytes go into an IvParameterSpec,
                    // because decryption needs the IV that the encrypting cipher produced.
                    encodedIv?.let {
                        try {
                            Base64.decode(it, Base64.DEFAULT)
                        } catch (e: IllegalArgumentException) {
                            Log.e(TAG, "Cannot decode Initialization Vector while creating cipher", e)
                            // Because apply and let are inline, this return leaves
                            // getCipherInDecryptMode itself, so a malformed IV yields null.
                            return null
                        }.also { byteArray ->
                            init(Cipher.DECRYPT_MODE, key, IvParameterSpec(byteArray))
                        }
                    } ?: run {
                        // Without an IV, the cipher is initialised with the key alone. Any
                        // GeneralSecurityException that results is turned into null below.
                        init(Cipher.DECRYPT_MODE, key)
                    }
                }
        } catch (e: GeneralSecurityException) {
            Log.e(TAG, "Cannot create cipher in decrypt mode", e)
            null
        }
    }

    fun getCipherInEncryptMode(key: Key?): Cipher? {
        if (!device.hasBiometricSupport) return null
        return try {
            Cipher.getInstance(algorithmParameters.cipherTransformation())
                .apply { init(Cipher.ENCRYPT_MODE, key) }
        } catch (e: GeneralSecurityException) {
            Log.e(TAG, "Cannot create cipher in encrypt mode", e)
            null
        }
    }

    companion object {
        private const val TAG = "CipherProvider"
    }
}
