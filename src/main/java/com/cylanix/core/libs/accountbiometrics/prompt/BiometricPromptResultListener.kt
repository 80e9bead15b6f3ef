/*
 * Turns biometric prompt callbacks into a SharedFlow of results, launching each emission in the
 * supplied scope. The flow has no replay or buffer, so a result reaches only collectors already
 * subscribed when it is emitted.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BiometricPromptResultListener(
    private val coroutineScope: CoroutineScope
) : BiometricPrompt.AuthenticationCallback() {

    private val _result = MutableSharedFlow<BiometricPromptResult>()
    val result = _result.asSharedFlow()

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        coroutineScope.launch {
            _result.emit(BiometricPromptResult.Failed)
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        // Success is reported only when the crypto object carries a cipher. Because launch returns
        // a non-null Job, the elvis branch runs only when the cipher is missing.
        result.cryptoObject?.cipher?.let { cipher ->
            coroutineScope.launch {
                _result.emit(BiometricPromptResult.Success(cipher))
            }
        }
            ?: coroutineScope.launch {
                _result.emit(BiometricPromptResult.Failed)
            }
    }

    /**
     * Lets outside code report a failure through the same flow.
     */
    fun onFailure() {
        coroutineScope.launch {
            _result.emit(BiometricPromptResult.Failed)
        }
    }
}
