/*
 * Returns the Android Keystore key stored under an alias, generating it on first request as an AES
 * encrypt/decrypt key. Using the key requires user authentication, and on API 30 and up that means
 * strong biometric authentication for each operation. The key store is loaded lazily once per
 * instance and shared by all calls. Errors are logged and reported as null, and nothing is
 * returned when the device lacks biometric support.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import androidx.annotation.RequiresApi
import com.cylanix.core.libs.accountbiometrics.utils.Device
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import javax.crypto.KeyGenerator

@RequiresApi(Build.VERSION_CODES.M)
internal class Post23KeyProvider(
    private val algorithmParameters: IAlgorithmParameters,
    private val device: Device,
) : IKeyProvider {
    /**
     * The key store is first touched inside get's try block and reused afterwards. load(null) is
     * the form the Android Keystore takes, since it needs no stream or password.
     */
    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(algorithmParameters.keyStoreProvider).apply { load(null) }
    }

    /**
     * If the spec requiring authentication is rejected, no key is created and null is returned.
     * Later calls try again to create the key with authentication required.
     */
    override fun get(alias: String): Key? {
        if (!device.hasBiometricSupport) return null
        return try {
            generateKey(alias)
        } catch (e: InvalidAlgorithmParameterException) {
            // A key without user authentication is never created in its place.
            Log.e(TAG, "Cannot create key requiring user authentication", e)
            null
        } catch (e: GeneralSecurityException) {
            Log.e(TAG, "Cannot fetch or create key for encryption and decryption", e)
            null
        }
    }

    private fun generateKey(alias: String, userAuthentication: Boolean = true): Key? {
        // An existing key is reused as it is. The spec below applies only when the alias is new,
        // so changing it does not alter keys already stored.
        if (!keyStore.containsAlias(alias)) {
            KeyGenerator.getInstance(algorithmParameters.algorithm, algorithmParameters.keyStoreProvider)
                .apply {
                    KeyGenParameterSpec.Builder(
                        alias,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    ).apply {
                        setBlockModes(*algorithmParameters.blockModes)
                        setEncryptionPaddings(*algorithmParameters.encryptionPaddings)
                        // The key will demand a fresh random IV for each encryption, so the
                        // decrypt path in CipherProvider must be given that IV.
                        setRandomizedEncryptionRequired(true)
                        if (userAuthentication) {
                            setUserAuthenticationRequired(true)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // A duration of zero with AUTH_BIOMETRIC_STRONG means every cipher
                                // operation needs its own strong biometric authentication.
                                setUserAuthenticationParameters(
                                    NO_AUTH_VALIDITY_DURATION,
                                    KeyProperties.AUTH_BIOMETRIC_STRONG
                                )
                            } else {
                                // Before API 30, a value of -1 requests authentication for every
                                // use through the older setter.
                                @Suppress("DEPRECATION")
                                setUserAuthenticationValidityDurationSeconds(-1)
                            }
                        }
                    }
                        .build()
                        .also { init(it) }
                }.generateKey()
        }
        // Reads back the key, whether new or existing, with a null password because Keystore
        // entries have none.
        return keyStore.getKey(alias, null)
    }

    companion object {
        private const val TAG = "KeyProvider"
        private const val NO_AUTH_VALIDITY_DURATION = 0
    }
}
