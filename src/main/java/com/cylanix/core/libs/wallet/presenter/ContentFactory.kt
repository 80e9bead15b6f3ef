/*
 * Builds an AWWebView for a wallet page and connects it to the app's account, config, deep-link
 * and event modules. create reads the current config, optionally swaps in a caller's app domain,
 * and fills an AWWebViewConfig from it, the given session and the page's values. It then installs
 * a navigation callback that starts and later finishes child activities, and a web callback that
 * turns bridge events into logged events, account keep-alives and the page's completion result.
 * While the view is attached, a listener keeps its session data in step with the account's
 * observable session.
 */
package com.cylanix.core.libs.wallet.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.annotation.VisibleForTesting
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import com.cylanix.android.awwebview.AWWebView
import com.cylanix.android.awwebview.IAWWebViewCallback
import com.cylanix.android.awwebview.IAWWebVewNavigationCallback
import com.cylanix.android.awwebview.types.AWWebViewConfig
import com.cylanix.android.awwebview.types.SessionData
import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.wallet.WalletPage
import com.cylanix.core.libs.wallet.extensions.awAppDomain
import com.cylanix.core.libs.wallet.extensions.awCountry
import com.cylanix.core.libs.wallet.extensions.awEnvironment
import com.cylanix.core.libs.wallet.extensions.customEnvApi
import com.cylanix.core.libs.wallet.extensions.customEnvWeb
import com.cylanix.core.libs.wallet.extensions.devstackName
import com.cylanix.core.libs.wallet.extensions.region
import com.cylanix.core.libs.wallet.extensions.toSessionData
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks
import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.events.contract.ICoreEvents
import com.cylanix.coremodules.ioc.ICoreIoC
import java.util.concurrent.Executor
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The factory and dispatcher parameters let tests supply their own AWWebView and main-thread
 * dispatcher; session updates are collected on coroutineScope and applied on mainDispatcher.
 */
class ContentFactory(
    private val coreIoC: ICoreIoC,
    @get:VisibleForTesting internal val coroutineScope: CoroutineScope,
    @get:VisibleForTesting internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val awWebViewFactory: (Context) -> AWWebView = { AWWebView(it) }
) : IContentFactory {
    companion object EventKeys {
    }
    // Resolved once, on first use, and cached; it throws if no ICoreDeepLinks is registered.
    private val coreDeepLinks: ICoreDeepLinks by lazy {
        coreIoC.resolve(ICoreDeepLinks::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreDeepLinks is registered on CoreIoC")
    }

    // Resolved again on every read, so a missing registration only throws when create or a
    // callback actually reads it.
    private val account: IAccount
        @VisibleForTesting
        get() {
            return coreIoC.resolve(IAccount::class.java)
                ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")
        }

    private val coreConfig: ICoreConfig
        get() {
            return coreIoC.resolve(ICoreConfig::class.java)
                ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
        }


    // Nullable, so events are silently dropped when no ICoreEvents is registered.
    @get:VisibleForTesting
    internal val coreEvents: ICoreEvents?
        get() {
            return coreIoC.resolve(ICoreEvents::class.java)
        }

    // Each attach launches a job that collects the account session, and the matching detach
    // cancels it; if getObservableSession returns null, nothing is collected.
    private fun AWWebView.observeSession() {
        var job: Job? = null
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                job = coroutineScope.launch {
                    account.getObservableSession()
                        ?.map { it?.toSessionData() }
                        ?.collectLatest { sessionData ->
                            withContext(mainDispatcher) {
                                // The view may have detached before the switch to the main
                                // dispatcher, so updates are skipped unless it is still attached;
                                // a null config stays null.
                                if (isAttachedToWindow) {
                                    config = config?.copy(
                                        sessionData = sessionData
                                    )
                                }
                            }
                        }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                job?.cancel()
                // The listener removes itself, so only the first attach/detach cycle is observed
                // and a later re-attach starts no new collection.
                removeOnAttachStateChangeListener(this)
            }
        })
    }

    override fun <T> create(
        context: Context,
        page: WalletPage<T>,
        session: ISession?,
        appDomain: AppDomain?,
        onCompletion: (T) -> Unit
    ): AWWebView {
        val currentConfig = coreConfig.config
            ?: throw IllegalArgumentException("Please ensure that Config is set on CoreConfig")

        val webView = awWebViewFactory(context)
        // Only awAppDomain and region read this overridden copy; environment, devstack, token and
        // custom URLs still come from currentConfig.
        val appDomainConfig = appDomain?.let { currentConfig.copy(appDomain = it) } ?: currentConfig

        webView.observeSession()

        // Null when the context is not an Activity, which turns every activity call in the
        // navigation callback into a no-op.
        val activity = webView.context as? Activity

        webView.config = AWWebViewConfig(
            appDomain = appDomainConfig.awAppDomain,
            region = appDomainConfig.region,
            environment = currentConfig.environment.awEnvironment,
            country = currentConfig.environment.awCountry,
            devStack = currentConfig.devstackName,
            sessionData = session?.toSessionData(),
            showToolbar = false,
            showBackButton = false,
            showCloseButton = false,
            isWalletFlow = true,
            closeUrl = "example-webview://close",
            deepLinkScheme = coreDeepLinks.getHost(),
            clientAuthToken = currentConfig.clientAuthToken,
            customEnvApi = currentConfig.customEnvApi,
            customEnvWeb = currentConfig.customEnvWeb,
            topUpAmount = page.topUpAmount(),
            balanceRequired = page.balanceRequired()
        )

        webView.navigationCallback = object : IAWWebVewNavigationCallback {
            // Highest request code handed out so far; codes start at 1 and are never reset.
            private var latestRequestCode = 0
            override fun dismissChildren() {
                // Finishes every code from 1 up to latestRequestCode; for example, after three
                // started activities it finishes codes 1, 2 and 3, and it repeats them on later
                // calls because the counter is kept.
                var request = 1
                while (request <= latestRequestCode) {
                    activity?.finishActivity(request)
                    request += 1
                }
            }

            override fun loginFlowCompleted() {}

            override fun presentBiometricPrompt(
                executor: Executor,
                promptInfo: BiometricPrompt.PromptInfo,
                cipher: Cipher,
                callback: BiometricPrompt.AuthenticationCallback
            ) {
            }

            override fun presentDialogFragment(dialog: DialogFragment, tag: String) {}

            override fun requestPermission(permission: String, callback: ((Boolean) -> Unit)?) {}

            override fun requestStartActivity(intent: Intent) {
                // The request code only advances when an activity is available to start it
                activity?.startActivityIfNeeded(intent, ++latestRequestCode)
            }

            override fun requestStartActivityForResult(intent: Intent, callback: ((ActivityResult) -> Unit)?) {}
        }
        webView.callback = object : IAWWebViewCallback {
            override fun handleUrl(url: String): Boolean {
                // The chat URL is logged and answered with false; any other URL returns true.
                return if (url.contains("sportsbook-action://open_chat")) {
                    logEvent("wallet-salesforce-open-chat", null, "WalletLibrary")

                    false
                } else {
                    true
                }
            }

            override fun balanceMayHaveChanged() {
                logEvent("aw-webview/bridge/to-react/balance-may-have-changed", null, "WalletLibrary")
            }

            override fun closeRequested(sessionData: SessionData) {
                // Closing reports the page's success value built without a balance.
                onCompletion(page.success())
            }

            override fun topUpComplete(newBalance: Double) {
                super.topUpComplete(newBalance)
                // The balance is narrowed from Double to Float and cast to T unchecked; for
                // example, 12.5 becomes 12.5f, and a T that is not Float fails only where the
                // caller uses the value.
                @Suppress("UNCHECKED_CAST")
                onCompletion(page.success(newBalance.toFloat() as T))
            }

            override fun userInteracted() {
                // Each user interaction in the web view refreshes the account session.
                account.keepAlive()
            }

            override fun logEvent(eventName: String, data: JSONObject?, vendorTag: String?) {
                // The JSON payload is passed on as its string form, or null when there is none.
                val event = Event(eventName, data?.toString(), vendorTag)
                coreEvents?.logEvent(event)
            }
        }

        // The page is assigned only after config and both callbacks are in place.
        webView.page = page.awPage

        return webView
    }
}
