package com.cylanix.core.libs.accountbiometrics

import android.app.Application
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.biometric.BiometricPrompt
import com.cylanix.core.libs.accountbiometrics.contract.IAccountBiometrics
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricPromptActivity
import com.cylanix.core.libs.accountbiometrics.store.SecureStorage
import com.cylanix.core.libs.accountsession.AccountHost
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.lib.corewebview.react.ShadowReactBridge
import com.cylanix.lib.corewebview.react.ShadowReadableNativeMap
import com.cylanix.lib.corewebview.react.ShadowWritableNativeMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** The account-biometrics capability as a page calls it; the test plays the user at the prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowArguments::class, ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class])
class BiometricCredentialsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun call(view: CoreWebView, method: String, payload: String): CompletableDeferred<String> =
        CompletableDeferred<String>().also {
            (CoreWebViewPluginRegistry.instance as ICoreWebViewPluginRegistryInternal)
                .onMessage(view, "account-biometrics", method, payload, it)
        }

    /** The prompt SecureStorage opened: the user's finger unlocks the cipher it was given. */
    private fun userAuthenticates() {
        var intent: Intent? = null
        AccountHost.idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val prompt = Robolectric.buildActivity(BiometricPromptActivity::class.java, intent).create().get()
        val result = BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.first()
            .apply { isAccessible = true }
            .newInstance(BiometricPrompt.CryptoObject(SecureStorage.pendingCipher!!), 2) as BiometricPrompt.AuthenticationResult
        prompt.callback.onAuthenticationSucceeded(result)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun credentialsAreSetReadPromotedAndDeletedBehindTheBiometricPrompt() {
        AccountHost.start(app)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        if (CoreIoC.instance.resolve(IAccountBiometrics::class.java) == null) AccountBiometrics.instance.initialize()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = CoreWebView(activity).apply { config = CoreWebViewConfig() }
        val login = """{"namespace":"login"}"""

        assertEquals("NO_DATA", JSONObject(AccountHost.await(call(view, "get-availability", login))).getString("biometrics"))

        val set = call(view, "set-credentials", """{"namespace":"login","data":"alice:secret"}""")
        userAuthenticates()
        assertEquals("success", AccountHost.await(set))
        assertEquals("DATA", JSONObject(AccountHost.await(call(view, "get-availability", login))).getString("biometrics"))

        val read = call(view, "get-credentials", login)
        userAuthenticates()
        assertEquals("alice:secret", AccountHost.await(read))

        val promoted = call(view, "promote-and-set-credentials",
            """{"namespace":"pin","data":"1234","alertData":{"title":"Use biometrics?","okButtonText":"Enable"}}""")
        var intent: Intent? = null
        AccountHost.idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val dialogHost = Robolectric.buildActivity(BiometricPromptActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        dialogHost.onPositiveButtonClicked()
        userAuthenticates()
        assertEquals("success", AccountHost.await(promoted))

        assertEquals("success", AccountHost.await(call(view, "delete-credentials", login)))
        assertEquals("NO_DATA", JSONObject(AccountHost.await(call(view, "get-availability", login))).getString("biometrics"))
    }
}
