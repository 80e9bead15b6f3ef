/*
 * Handles the web view's navigation requests against whatever activity the React context currently
 * has. One counter, latestRequestCode, supplies request codes for activity launches and permission
 * requests alike. Results for activities started for a result come back through onActivityResult.
 * There each code is matched to its stored callback and then dropped. A permission result goes to
 * the single stored permissionCallback. dismissChildren walks the same counter to finish child
 * activities.
 */
package com.cylanix.android.awwebview.reactnative

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.facebook.react.uimanager.ThemedReactContext
import com.cylanix.android.awwebview.IAWWebVewNavigationCallback
import java.security.InvalidKeyException
import java.util.concurrent.Executor
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Starts activities, permission requests, dialogs and biometric prompts on behalf of the web view.
internal class AWWebViewNavigationCoordinator(
    private val reactContext: ThemedReactContext
) : IAWWebVewNavigationCallback, BaseActivityEventListener(), PermissionListener {

    /**
     * This maps a request code to its result callback. A null callback may be stored;
     * onActivityResult then removes the entry without invoking anything.
     */
    private val requestCodeCallbackMap: MutableMap<Int, ((ActivityResult) -> Unit)?> = mutableMapOf()
    /**
     * Codes are pre-incremented, so the first code issued is 1. Codes rise by one across all three
     * request methods.
     */
    private var latestRequestCode: Int = 0
    /**
     * Only the most recent permission callback is kept; a new requestPermission call replaces it.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null

    /**
     * The loop covers every code issued so far, including ones used for permissions. After three
     * requests it calls finishActivity(1), (2) and (3). Nothing happens when there is no current
     * activity.
     */
    override fun dismissChildren() {
        for (i in 1..latestRequestCode) {
            reactContext.currentActivity?.finishActivity(i)
        }
    }

    override fun loginFlowCompleted() {
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(activity, requestCode, resultCode, data)

        val activityResult = ActivityResult(
            resultCode,
            data
        )

        // Removing the entry means a callback runs at most once. Codes with no entry, such as
        // those from requestStartActivity, are ignored.
        val callback = requestCodeCallbackMap.remove(requestCode)
        callback?.invoke(activityResult)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ): Boolean {
        // The request code is not checked. Only one permission is asked for, so only the first
        // grant result decides. An empty array gives false but still returns true.
        grantResults?.let {
            permissionCallback?.invoke(
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            )
            return true
        }

        // A null grant array reports denial and returns false.
        permissionCallback?.invoke(false)
        return false
    }

    override fun presentBiometricPrompt(
        executor: Executor,
        promptInfo: BiometricPrompt.PromptInfo,
        cipher: Cipher,
        callback: BiometricPrompt.AuthenticationCallback
    ) {
        // This requires a current activity that is a FragmentActivity; otherwise the cast throws.
        val activity = reactContext.currentActivity as FragmentActivity
        val biometricPrompt = BiometricPrompt(
            activity,
            executor,
            callback
        )
        try {
            // authenticate is run on the main dispatcher. The callback's events are delivered
            // through the supplied executor.
            MainScope().launch(Dispatchers.Main) {
                biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
            }
        } catch (exception: InvalidKeyException) {

        }

    }

    override fun presentDialogFragment(dialog: DialogFragment, tag: String) {
        val activity = reactContext.currentActivity as FragmentActivity
        UiThreadUtil.runOnUiThread {
            val supportFragmentManager = activity.supportFragmentManager
            // Pending transactions are flushed first, so a dialog shown with the same tag moments
            // earlier can be found below.
            supportFragmentManager.executePendingTransactions()
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            // This check keeps a second dialog with the same tag from being shown while the first
            // is still added.
            if (fragment == null || !fragment.isAdded) {
                dialog.show(supportFragmentManager, tag)
            }
        }
    }

    /**
     * The callback is stored even when there is no current activity; in that case no request is
     * made and the callback is never invoked.
     */
    override fun requestPermission(permission: String, callback: ((Boolean) -> Unit)?) {
        this.permissionCallback = callback

        val permissions = arrayOf(permission)
        val activity = reactContext.currentActivity

        activity?.let {
            val requestCode = ++latestRequestCode

            (activity as PermissionAwareActivity).requestPermissions(
                permissions,
                requestCode,
                this
            )
        }
    }

    override fun requestStartActivity(intent: Intent) {
        val activity = reactContext.currentActivity

        activity?.let {
            val requestCode = ++latestRequestCode
            // The request code is consumed, but no callback is registered for it.
            activity.startActivityIfNeeded(
                intent,
                requestCode
            )
        }
    }

    override fun requestStartActivityForResult(intent: Intent, callback: ((ActivityResult) -> Unit)?) {
        // The code and callback are stored before the activity starts, so the result cannot arrive
        // before its entry exists.
        val requestCode = ++latestRequestCode
        this.requestCodeCallbackMap[requestCode] = callback

        reactContext.startActivityForResult(
            intent,
            requestCode,
            null
        )
    }
}
