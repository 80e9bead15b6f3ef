package com.cylanix.core.libs.accountsession.keychain

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase
import java.security.GeneralSecurityException
import java.security.Key
import java.security.KeyStore
import javax.crypto.KeyGenerator

/**
 * A class to get + create back-end [Key]s, using a [KeyStore].
 *
 * @property algorithmParameters The crypto parameters to be used for fetching a Post23 generation [Key].
 */
internal class Post23KeyProvider(private val algorithmParameters: IAlgorithmParameters, private val logEventUseCase: LogEventUseCase) : IKeyProvider {

    /**
     * Lazy, so the keystore is opened on the first get call. load(null) must run before any alias
     * lookup.
     */
    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(algorithmParameters.keyStoreProvider).apply { load(null) }
    }

    /**
     * Given the [alias], will attempt to fetch the [Key] from the [KeyStore].
     *
     * If a valid [Key] already exists, it will be returned.
     * If the [Key] is not found, a new [Key] will be created and
     * returned.
     *
     * @param encrypt Not used; new keys are always generated for [KeyProperties.PURPOSE_ENCRYPT] and [KeyProperties.PURPOSE_DECRYPT].
     * @param alias An alias describing the [Key].
     * @return A valid [Key] for encrypting and decrypting, or null if it cannot be fetched or created.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun get(encrypt: Boolean, alias: String): Key? {
        var key: Key? = null

        try {
            // A key is generated only when the alias is absent, so an existing key is reused as
            // is.
            if (!keyStore.containsAlias(alias)) {
                val keyGenerator = KeyGenerator.getInstance(
                    algorithmParameters.algorithm,
                    algorithmParameters.keyStoreProvider
                )
                // The key is bound to these block modes and paddings. A cipher with another mode
                // or padding is rejected when it is initialised with this key.
                val keyGenParameterSpec = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(*algorithmParameters.blockModes)
                    .setEncryptionPaddings(*algorithmParameters.encryptionPaddings)
                    .build()
                keyGenerator.init(keyGenParameterSpec)
                // The generated key is stored under the alias, and the returned instance is
                // ignored. The key is read back from the keystore below.
                keyGenerator.generateKey()
            }

            // Keystore keys have no password, hence null.
            key = keyStore.getKey(alias, null)
        } catch (e: GeneralSecurityException) {
            Log.e(TAG, "Cannot fetch or create key for encryption and decryption", e)
            logEventUseCase.logEvent("error", "Error: Cannot fetch or create key for encryption and decryption")
        }

        // Null when any GeneralSecurityException was caught.
        return key
    }

    companion object {
        private const val TAG = "KeyProvider"
    }
}
