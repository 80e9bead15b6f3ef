package com.cylanix.core.libs.accountsession.corewebview

import android.net.Uri
import com.cylanix.core.libs.accountsession.contract.ISessionManager
import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.core.libs.accountsession.productKey
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase
import com.cylanix.core.libs.accountsession.utils.IExternalURLHandler
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CompletableDeferred

/**
 * AccountSession for use with the CoreWebView.
 *
 * Handles session creation and clearing when users have profiles on the web.
 *
 * @property coroutineScope To allow us to work in a coroutine context when creating a session.
 * @property coreIoC Containing the ISessionManager reference.
 * @property getQueryParameter Retrieves a query parameter from a URL. Defaults to using [Uri].
 * @property logEventUseCase allows logging messages.
 * @property remoteSessionCache allows checking the status of a session.
 */
class AccountSessionCoreWebViewPlugin(
    private val coroutineScope: CoroutineScope,
    private val coreIoC: ICoreIoC,
    internal val externalURLHandler: IExternalURLHandler,
    private val getQueryParameter: (url: String) -> String? = { Uri.parse(it).getQueryParameter(
        "referrer") },
    private val logEventUseCase: LogEventUseCase,
    private val remoteSessionCache: IRequestCache<SessionResult>) : ICoreWebViewPlugin {

    override val id = "cylanix/account-session/session"
    override val subscribedTopics = setOf("internal-navigation")

    // Starts enabled. urlBlockList reads this on every access, so a toggle takes effect on the
    // next check without rebuilding the plugin.
    private var isJoinAndLoginBlocklistEnabled: Boolean = true

    // Disabling drops only the login and join patterns, and the 1800gambler pattern is always
    // blocked. These patterns must stay identical to the ones in onUrlBlocked. Otherwise a blocked
    // URL would fall through every branch and nothing would happen.
    override val urlBlockList: List<String>
        get() = listOfNotNull(
            if (isJoinAndLoginBlocklistEnabled) "(https|http):\\/\\/account.*(sportsbook\\.example|devhost\\.example|boxhost\\.example|casino-one\\.example|casino-two\\.example)/login.*" else null,
            if (isJoinAndLoginBlocklistEnabled) "(https|http):\\/\\/account.*(sportsbook\\.example|devhost\\.example|boxhost\\.example|casino-one\\.example|casino-two\\.example)/join.*" else null,
            ".*.1800gambler.*")

    fun disableBlocklist() { isJoinAndLoginBlocklistEnabled = false }

    fun enableBlocklist() { isJoinAndLoginBlocklistEnabled = true }

    // Join is checked before login. The session work runs in coroutineScope, so this returns
    // before any session exists.
    override val onUrlBlocked: (ICoreWebView, String) -> Unit = { source, url ->
        coroutineScope.launch {
            // Check if url means user is trying to login / signup

            if (Regex("(https|http):\\/\\/account.*(sportsbook\\.example|devhost\\.example|boxhost\\.example|casino-one\\.example|casino-two\\.example)/join.*").containsMatchIn(url)) {
                createSession(source, url, SessionHint.NewUser)
            } else if (Regex("(https|http):\\/\\/account.*(sportsbook\\.example|devhost\\.example|boxhost\\.example|casino-one\\.example|casino-two\\.example)/login.*").containsMatchIn(url)) {
                createSession(source, url, SessionHint.Normal)
            } else if (Regex(".*.1800gambler.*").containsMatchIn(url)) {
                externalURLHandler.openUrlInBrowser(url)
            }
        }
    }

    // Join and login start a session only when none is active for the product under Normal,
    // NewUser or ForceNew. Logout always clears. The getSessionAsync results are not awaited here.
    override val onMessage: (ICoreWebView, String, String, String?, CompletableDeferred<String>?) -> Unit = { source, topic, type, data, _ ->
        // we ONLY want to handle internal navigation
        if (InternalNavigationHelper.isInternalNavigation(topic, type)) {

            // If we are already in an active session, no need to explicitly start a new session
            if (InternalNavigationHelper.isJoin(data) && !remoteSessionCache.isActive(getProductKey(source),
                    SessionHint.Normal,
                    SessionHint.NewUser,
                    SessionHint.ForceNew)) {
                getSessionManager().getSessionAsync(SessionHint.NewUser, source.config?.appDomain)
                logEventUseCase.logEvent(
                    "info",
                    "Internal Navigation to join found, getSessionAsync(NewUser) is called")
            } else if (InternalNavigationHelper.isLogin(data) && !remoteSessionCache.isActive(getProductKey(source),
                    SessionHint.Normal,
                    SessionHint.NewUser,
                    SessionHint.ForceNew)) {
                // Login reached by navigation asks for ForceNew, while a blocked login URL asks
                // for Normal.
                getSessionManager().getSessionAsync(SessionHint.ForceNew, source.config?.appDomain)
                logEventUseCase.logEvent(
                    "info",
                    "Internal Navigation to login found, getSessionAsync(ForceNew) is called")
            } else if (InternalNavigationHelper.isLogout(data)) {
                getSessionManager().clearSession(source.config?.appDomain)

                logEventUseCase.logEvent(
                    "info",
                    "Internal Navigation to logout found, clearSession() is called")
            }
        }
    }

    private suspend fun authenticate(hint: SessionHint, source: ICoreWebView): Boolean {
        return getSessionManager().getSessionAsync(hint, source.config?.appDomain).await() != null
    }

    // If authentication returns null, nothing changes. Otherwise the auth mode becomes Normal, and
    // the referrer, if present, becomes the new page.
    internal suspend fun createSession(source: ICoreWebView, url: String, hint: SessionHint) {
        if (authenticate(hint, source)) {
            if (source.config?.authMode != AuthMode.Normal) source.config = source.config?.copy(
                authMode = AuthMode.Normal)

            // Load the page passed in the URL's query parameter, if there is one.
            runCatching { getQueryParameter(url) }.getOrNull()?.let {
                // runCatching has already turned parse failures into null. Only a non-blank http
                // or https referrer replaces the page.
                if (it.isNotBlank() && isWebUrl(it)) { source.setSource(it) }
            }
        }
    }

    private fun isWebUrl(url: String): Boolean {
        val value = url.trim()
        return value.startsWith("https://", ignoreCase = true) || value.startsWith("http://", ignoreCase = true)
    }

    // Falls back to the app domain of the core config when the web view has none.
    private fun getProductKey(webView: ICoreWebView): String? {
        // Null when neither the web view nor the core config has an app domain.
        return (webView.config?.appDomain ?: coreIoC.resolve(ICoreConfig::class.java)?.config?.appDomain)?.productKey
    }

    private fun getSessionManager(): ISessionManager {
        // Resolved on every call, so a missing registration throws only when session work is first
        // attempted.
        return coreIoC.resolve(ISessionManager::class.java) ?: throw IllegalArgumentException("Please make sure to register ISessionManager on CoreIoC")
    }

}
