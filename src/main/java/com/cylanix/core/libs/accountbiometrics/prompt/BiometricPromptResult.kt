/*
 * Outcome of a biometric prompt: failure, or success carrying the authenticated cipher.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import javax.crypto.Cipher

sealed interface BiometricPromptResult {

    object Failed : BiometricPromptResult

    data class Success(
        val cipher: Cipher
    ) : BiometricPromptResult
}
