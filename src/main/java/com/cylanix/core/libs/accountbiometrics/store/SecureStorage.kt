package com.cylanix.core.libs.accountbiometrics.store

import android.content.Context
import android.content.Intent
import android.util.Base64
import com.cylanix.core.libs.accountbiometrics.di.DependencyProvider
import com.cylanix.core.libs.accountbiometrics.keychain.ICryptographer
import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricPromptActivity
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricPromptResult
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricPromptResultListener
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import javax.crypto.Cipher
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first

/**
 * Credentials kept per namespace in SharedPreferences, encrypted with a Keystore key that only a
 * biometric prompt unlocks: the cipher is handed to the prompt, and only the cipher it gives back
 * encrypts or decrypts.
 */
class SecureStorage(
    private val coreIoC: ICoreIoC,
    private val cryptographer: ICryptographer,
    private val biometricPromptResultListener: BiometricPromptResultListener
) : ISecureStorage {

    private val context: Context
        get() = coreIoC.resolve(ICoreConfig::class.java)?.context
            ?: throw IllegalArgumentException("Please ensure that context is registered on ICoreConfig")

    private val preferences
        get() = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun hasCredentials(namespace: String): Boolean = preferences.contains(namespace.dataKey)

    override suspend fun getCredentials(namespace: String): String? {
        val encrypted = preferences.getString(namespace.dataKey, null) ?: return null
        val key = DependencyProvider.keyProvider.get(namespace.alias) ?: return null
        val cipher = DependencyProvider.cipherProvider.getCipherInDecryptMode(key, preferences.getString(namespace.ivKey, null))
            ?: return null
        return authenticate(cipher)?.let { cryptographer.decrypt(it, encrypted) }
    }

    override suspend fun setCredentials(namespace: String, data: String): BiometricsActionResult {
        val key = DependencyProvider.keyProvider.get(namespace.alias) ?: return BiometricsActionResult.FAILURE
        val cipher = DependencyProvider.cipherProvider.getCipherInEncryptMode(key) ?: return BiometricsActionResult.FAILURE
        val unlocked = authenticate(cipher) ?: return BiometricsActionResult.CANCELLED
        val encrypted = cryptographer.encrypt(unlocked, data) ?: return BiometricsActionResult.FAILURE
        preferences.edit()
            .putString(namespace.dataKey, encrypted)
            .putString(namespace.ivKey, Base64.encodeToString(unlocked.iv, Base64.DEFAULT))
            .apply()
        return BiometricsActionResult.SUCCESS
    }

    override suspend fun promoteAndSetCredentials(
        namespace: String,
        data: String,
        alertData: BiometricAlertData
    ): BiometricsActionResult {
        val accepted = CompletableDeferred<Boolean>()
        pendingPromotion = accepted
        start(Intent(context, BiometricPromptActivity::class.java).putExtra(BiometricPromptActivity.ALERT_DATA, alertData))
        return if (accepted.await()) setCredentials(namespace, data) else BiometricsActionResult.CANCELLED
    }

    override suspend fun deleteCredentials(namespace: String): BiometricsActionResult {
        preferences.edit().remove(namespace.dataKey).remove(namespace.ivKey).apply()
        return BiometricsActionResult.SUCCESS
    }

    /** Shows the biometric prompt for [cipher]; the unlocked cipher, or null when it failed. */
    private suspend fun authenticate(cipher: Cipher): Cipher? {
        pendingCipher = cipher
        val result = biometricPromptResultListener.result
        start(Intent(context, BiometricPromptActivity::class.java))
        return (result.first() as? BiometricPromptResult.Success)?.cipher
    }

    private fun start(intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private val String.alias get() = "account-biometrics-$this"
    private val String.dataKey get() = "$this.data"
    private val String.ivKey get() = "$this.iv"

    internal companion object {
        private const val PREFERENCES = "account_biometrics"

        /** The cipher the next prompt unlocks. */
        @Volatile
        var pendingCipher: Cipher? = null

        /** The answer to the promotion dialog being shown. */
        @Volatile
        var pendingPromotion: CompletableDeferred<Boolean>? = null
    }
}
