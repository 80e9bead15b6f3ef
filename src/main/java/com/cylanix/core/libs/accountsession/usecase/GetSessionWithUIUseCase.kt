/*
 * Obtains an account session by showing a modal that hosts a web view at a signup or login route,
 * and reports the outcome through one deferred result. getAsync launches a coroutine that presents
 * the modal through the IoC-resolved presenter and attaches a dismissal handler; the presenter
 * builds the modal body through contentFactory, whose web view sends its messages to
 * onMessageReceived. Those messages store a parsed session, retitle the modal after in-page
 * navigation, or dismiss it and optionally start a deposit. The session, the weak modal reference
 * and the deferred are shared by every call on one instance, and the deferred is created once and
 * can complete only once.
 */
package com.cylanix.core.libs.accountsession.usecase

import android.content.Context
import com.cylanix.core.libs.accountsession.R
import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.corewebview.ICoreWebViewFactory
import com.cylanix.core.libs.accountsession.corewebview.InternalNavigationHelper
import com.cylanix.core.libs.accountsession.corewebview.NewSessionPayload
import com.cylanix.core.libs.accountsession.productKey
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.core.libs.accountsession.store.IReadOnlySessionStore
import com.cylanix.core.libs.accountsession.utils.getStringOrNull
import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.core.libs.wallet.contract.IWallet
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.webview.plugins.Capability
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Serves IReadOnlySessionStore reads by presenting UI; collaborators come from the constructor,
 * while config, presenter, wallet and context are resolved from coreIoC each time they are needed.
 */
internal class GetSessionWithUIUseCase(
    private val coreIoC: ICoreIoC,
    private val coroutineScope: CoroutineScope,
    private val coreWebViewFactory: ICoreWebViewFactory,
    private val logEventUseCase: LogEventUseCase,
    private val accountSessionCoreWebViewPlugin: AccountSessionCoreWebViewPlugin
) : IReadOnlySessionStore {

    // Capabilities whose messages from the web content are handled
    private val newSessionCapability: Capability = Capability("account-session", 1, setOf("new"))
    private val flowCompleteCapability: Capability = Capability("flow-complete", 1, setOf("complete"))

    /**
     * Set only by new-session messages and read when the modal is dismissed; null at that point
     * yields InvalidSessionFailure.
     */
    private var refreshableSession: RefreshableSession? = null
    /**
     * Empty until the modal is presented, so dismiss calls before then do nothing; held weakly, so
     * this reference alone does not keep the modal alive.
     */
    private var modal: WeakReference<IModal> = WeakReference(null)
    /**
     * Completed by the dismissal handler or cancelled by cancel; the deposit launch waits on it.
     */
    private val deferredSessionResult = CompletableDeferred<SessionResult>()

    /**
     * Call CoreWebView factory and setup the message handlers
     *
     * @param context the application context
     * @return CoreWebView
     */
    internal fun contentFactory(context: Context, route: String): CoreWebView {

        // The source is set right after creation, before the config is attached.
        val coreWebView = coreWebViewFactory.create(context)
        coreWebView.setSource(route)

        val coreConfig = getCoreConfig()
        val appDomain = coreConfig.config?.appDomain
        val authMode = AuthMode.Clear
        // The message lambda reads the modal property only when a message arrives, so messages
        // sent after the modal is stored can reach it even though the presenter calls this factory
        // before that assignment.
        coreWebView.config = CoreWebViewConfig(
            authMode = authMode,
            onMessage = { topic, method, payload, _ ->
                onMessageReceived(topic, method, payload, route, modal, context)
            },
            appDomain = appDomain,
            capabilities = setOf(newSessionCapability, flowCompleteCapability)
        )

        return coreWebView
    }

    /**
     * @throws IllegalArgumentException if the core config is not registered
     * on CoreIoC
     */
    private fun getCoreConfig(): ICoreConfig {
        // A null resolve result is turned into an exception, so callers never handle a missing
        // config themselves.
        return coreIoC.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
    }

    /**
     * @throws IllegalArgumentException if the IModalPresenter is not registered
     * on CoreIoC
     */
    private fun getModalPresenter(): IModalPresenter {
        return coreIoC.resolve(IModalPresenter::class.java)
            ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")
    }

    /**
     * Nullable on purpose: with no wallet registered, the deposit step is skipped.
     */
    private fun getWallet(): IWallet? {
        return coreIoC.resolve(IWallet::class.java)
    }

    /**
     * Matches on topic and method only; the capability version is not compared.
     */
    private fun isMessageRecipient(capability: Capability, topic: String, method: String): Boolean {
        return capability.topic == topic &&
            capability.methods.contains(method)
    }

    private fun onMessageReceived(
        topic: String,
        method: String,
        payload: String?,
        source: String,
        modal: WeakReference<IModal>,
        context: Context
    ) {
        // Resolved again on each message and used only in log text.
        val brand = getCoreConfig().config?.appDomain?.productKey
        if (isMessageRecipient(newSessionCapability, topic, method)) {
            // Each new-session message overwrites the previous one, so the last session received
            // is the one returned.
            refreshableSession = NewSessionPayload.parse(payload)
            logEventUseCase.logEvent(
                "info",
                if (source == "/join") {
                    "Signup Modal for $brand has received a new session ${refreshableSession?.sessionId}"
                } else {
                    "Login Modal for $brand has received a new session ${refreshableSession?.sessionId}"
                }
            )
        } else if (InternalNavigationHelper.isInternalNavigation(topic, method)) {
            // Join is checked before login; a payload that is neither returns early and leaves the
            // title unchanged.
            val title = when {
                InternalNavigationHelper.isJoin(payload) -> R.string.account_session_signup_with_ui_title
                InternalNavigationHelper.isLogin(payload) -> R.string.account_session_login_with_ui_title
                else -> return
            }
            updateModalTitle(title, modal, context)
        } else if (isMessageRecipient(flowCompleteCapability, topic, method)) {
            // Always close the modal
            this.modal.get()?.dismiss()
            // A null or blank payload gives a null hint and no deposit; a non-blank payload that
            // is not valid JSON makes JSONObject throw.
            val hint = payload.takeIf { it?.isNotBlank() == true }?.let { JSONObject(it).getStringOrNull("hint") }

            // The dismissal above should trigger the handler that completes the result; if the
            // result is cancelled instead, await throws and the deposit is not started.
            if (hint == "present-deposit") {
                // Wait for the session result before presenting the deposit flow
                coroutineScope.launch {
                    deferredSessionResult.await()
                    getWallet()?.depositFundsAsync()?.await()
                }
            }
        }
    }

    /**
     * Get the appropriate route based on the session hint.
     *
     * @param hint session hint deciding whether or not the user will be presented signup modal or login modal
     * @return a pair with a route and the title for the modal
     */
    private fun getRouteAndTitle(hint: SessionHint): Pair<String, Int> {
        // Every hint other than NewUser falls to the login route.
        return if (hint == SessionHint.NewUser) {
            Pair("/join", R.string.account_session_signup_with_ui_title)
        } else {
            Pair("/login", R.string.account_session_login_with_ui_title)
        }
    }

    private fun updateModalTitle(title: Int, modal: WeakReference<IModal>, context: Context) {
        // The title changes only when the resolved string differs. If the modal has been
        // collected, null never equals the string, so the message is still logged while the
        // assignment does nothing.
        if (modal.get()?.titleText != context.getString(title)) {
            // The message names the modal being switched to; for example, the login title gives
            // the Signup-to-Login message.
            val message = when (title) {
                R.string.account_session_login_with_ui_title -> "Signup modal is switching to Login modal due to user navigation"
                R.string.account_session_signup_with_ui_title -> "Login modal is switching to Signup modal due to user navigation"
                else -> null
            }
            message?.let {
                logEventUseCase.logEvent(
                    "info",
                    message
                )
            }
            modal.get()?.titleText = context.getString(title)
        }
    }

    /**
     * productKey is not used. Cancelling first makes any awaiting caller get a
     * CancellationException, and a later complete in the dismissal handler returns false.
     */
    override fun cancel(productKey: String) {
        deferredSessionResult.cancel()
        modal.get()?.dismiss()
    }

    /**
     * Returns at once; presentation happens in the launched coroutine, and the caller learns the
     * outcome only through the returned deferred.
     */
    override fun getAsync(hint: SessionHint, productKey: String): Deferred<SessionResult> {

        coroutineScope.launch {
            // An exception thrown here stays inside the launched coroutine and leaves the returned
            // deferred incomplete.
            val context = getCoreConfig().context
                ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
            // For example, SessionHint.NewUser gives "/join" with the signup title, and any other
            // hint gives "/login".
            val (routePath, titleText) = getRouteAndTitle(hint)

            val modalTitle = context.getString(titleText)

            // The close icon dismisses through whichever modal reference is current when it is
            // tapped.
            val modalConfig = ModalPresenterConfig(
                titleText = modalTitle,
                leadingActionItem = ActionItem.CloseIcon { modal.get()?.dismiss() }
            )

            logEventUseCase.logEvent(
                "info",
                if (routePath == "/join") {
                    "Signup Modal is presented for $productKey"
                } else {
                    "Login Modal is presented for $productKey"
                }
            )

            // Call Modal Presenter
            val modal1 = getModalPresenter()
                .presentModal(
                    config = modalConfig,
                    content = { context ->
                        contentFactory(context, routePath)
                    }
                )
                .await()

            // Stored only after presentation finishes, so earlier attempts to dismiss find no
            // modal.
            modal = WeakReference(modal1)

            // The blocklist stays disabled while the modal is open and is turned back on in the
            // dismissal handler, just before the result completes.
            accountSessionCoreWebViewPlugin.disableBlocklist()
            // Attached after presentation; the result is delivered only if the modal's onDismiss
            // is invoked.
            modal.get()?.onDismiss = {

                val result = refreshableSession
                    ?.let { SessionResult.Success(it) }
                    // Modal was dismissed with no refreshable session available
                    ?: SessionResult.InvalidSessionFailure

                if (result is SessionResult.Success) {
                    // Read again here, so the logged id is the same session that went into the
                    // Success result.
                    val sessionId = refreshableSession?.sessionId
                    logEventUseCase.logEvent(
                        "info",
                        if (routePath == "/join") {
                            "Session $sessionId for $productKey returned and SignUp Modal dismissed"
                        } else {
                            "Session $sessionId for $productKey returned and Login Modal dismissed"
                        }
                    )
                } else {
                    logEventUseCase.logEvent(
                        "info",
                        if (routePath == "/join") {
                            "Signup Modal for $productKey dismissed by the user and no session returned"
                        } else {
                            "Login Modal for $productKey dismissed by the user and no session returned"
                        }
                    )
                }
                accountSessionCoreWebViewPlugin.enableBlocklist()
                deferredSessionResult.complete(result)
            }
        }
        // Every call on this instance returns the same deferred, so once it is completed or
        // cancelled, later calls get that existing outcome.
        return deferredSessionResult
    }
}
