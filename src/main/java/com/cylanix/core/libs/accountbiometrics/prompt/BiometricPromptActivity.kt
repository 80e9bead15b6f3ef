package com.cylanix.core.libs.accountbiometrics.prompt

import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.cylanix.core.libs.accountbiometrics.R
import com.cylanix.core.libs.accountbiometrics.di.DependencyProvider
import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import com.cylanix.core.libs.accountbiometrics.store.SecureStorage

/**
 * Hosts what SecureStorage shows the user: the promotion dialog (when started with alert data) or
 * the biometric prompt that unlocks SecureStorage's pending cipher. It finishes with the answer.
 */
class BiometricPromptActivity : FragmentActivity(), BiometricsDialogFragment.OnButtonClickedListener {

    internal val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            DependencyProvider.biometricPromptResultListener.onAuthenticationError(errorCode, errString)
            finish()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            DependencyProvider.biometricPromptResultListener.onAuthenticationSucceeded(result)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            BiometricPrompt(this, ContextCompat.getMainExecutor(this), callback)
            return
        }
        @Suppress("DEPRECATION")
        val alertData = intent.getSerializableExtra(ALERT_DATA) as BiometricAlertData?
        if (alertData != null) {
            BiometricsDialogFragment.create(alertData).show(supportFragmentManager, ALERT_DATA)
            return
        }
        val cipher = SecureStorage.pendingCipher
        if (cipher == null) {
            DependencyProvider.biometricPromptResultListener.onFailure()
            finish()
            return
        }
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.account_biometric_prompt_title))
            .setSubtitle(getString(R.string.account_biometric_prompt_subtitle))
            .setNegativeButtonText(getString(R.string.account_biometric_prompt_cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        BiometricPrompt(this, ContextCompat.getMainExecutor(this), callback)
            .authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    override fun onPositiveButtonClicked() {
        SecureStorage.pendingPromotion?.complete(true)
        finish()
    }

    override fun onNegativeButtonClicked() {
        SecureStorage.pendingPromotion?.complete(false)
        finish()
    }

    companion object {
        const val ALERT_DATA = "ALERT_DATA"
    }
}
