package com.cylanix.android.awwebview

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import java.util.concurrent.Executor
import javax.crypto.Cipher

/**
 * Screen-level requests of the web view, served by the activity or view that hosts it.
 */
interface IAWWebVewNavigationCallback {
    fun dismissChildren()
    fun loginFlowCompleted()
    fun presentBiometricPrompt(
        executor: Executor,
        promptInfo: BiometricPrompt.PromptInfo,
        cipher: Cipher,
        callback: BiometricPrompt.AuthenticationCallback
    )
    fun presentDialogFragment(dialog: DialogFragment, tag: String)
    fun requestPermission(permission: String, callback: ((Boolean) -> Unit)?)
    fun requestStartActivity(intent: Intent)
    fun requestStartActivityForResult(intent: Intent, callback: ((ActivityResult) -> Unit)?)
    fun closeRequested() {}
}
