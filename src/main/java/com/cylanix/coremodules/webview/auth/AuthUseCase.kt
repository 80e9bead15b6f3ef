/*
 * Turns an AuthMode into session cookies for the web view, reading the session from an IAccount
 * looked up through the IoC container. For Silent and Normal, handleAuth starts collecting the
 * account's observable session in the given scope and also awaits a one-off session fetch, so
 * cookies are written now and again on each later emission. UseToken and Clear write cookies
 * directly, and Current leaves them unchanged.
 */
package com.cylanix.coremodules.webview.auth

import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore
import com.cylanix.coremodules.webview.cookies.ICookieUseCase
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class AuthUseCase(
    private val cookieUseCase: ICookieUseCase,
    private val configProvider: ICoreConfigProvider,
    private val configStore: ICoreWebViewConfigStore,
    private val coreIoC: ICoreIoC,
    private val coroutineScope: CoroutineScope
) : IAuthUseCase {

    companion object {
        private const val CookieSessionId = "Session-ID"
        private const val CookieXAuthToken = "X-Auth-Token"
        private const val CookieXLoginToken = "X-Login-Token"
    }

    /**
     * Resolved again on every read, so a null result just skips each account-dependent step.
     */
    private val account: IAccount?
        get() = coreIoC.resolve(IAccount::class.java)

    private var observeSessionJob: Job? = null

    /**
     * Cancelling the previous job first keeps at most one collector alive across repeated
     * handleAuth calls.
     */
    private fun observeSession() {
        observeSessionJob?.cancel()
        observeSessionJob = account
            ?.getObservableSession(configProvider.getConfig()?.appDomain)
            ?.onEach { session -> setSessionCookies(session?.sessionId, session?.token) }
            ?.launchIn(coroutineScope)
    }

    /**
     * A null session still writes cookies, with empty values.
     */
    private suspend fun setAccountSessionCookies(hint: SessionHint) {
        account?.let { account ->
            val session = account
                .getSessionAsync(hint, configProvider.getConfig()?.appDomain)
                .await()
            setSessionCookies(session?.sessionId, session?.token)
        }
    }

    /**
     * Assigns a whole new map, so all three cookies are set together; nulls become empty strings
     * and the login token is always emptied, e.g. (null, "t") gives Session-ID "" and X-Auth-Token
     * "t".
     */
    private fun setSessionCookies(sessionId: String?, authToken: String?) {
        cookieUseCase.cookies = (
            mapOf(
                CookieSessionId to (sessionId ?: ""),
                CookieXAuthToken to (authToken ?: ""),
                CookieXLoginToken to ""
            )
        )
    }

    override suspend fun handleAuth(authMode: AuthMode) {
        when (authMode) {
            AuthMode.Silent -> {
                observeSession()
                setAccountSessionCookies(SessionHint.Silent)
            }
            AuthMode.Normal -> {
                observeSession()
                setAccountSessionCookies(SessionHint.Normal)
            }
            is AuthMode.UseToken -> {
                setSessionCookies(authMode.sessionId, authMode.authToken)
            }
            AuthMode.Current -> {
                // Don't set anything, current cookies are in effect
            }
            AuthMode.Clear -> {
                setSessionCookies("", "")
            }
        }
    }

    override fun onUserInteracted() {
        // Keep-alive runs only when the stored config uses Normal or Silent and an app domain is
        // configured.
        when (configStore.getConfig()?.authMode) {
            AuthMode.Normal, AuthMode.Silent ->
                configProvider.getConfig()?.appDomain?.let { appDomain ->
                    account?.keepAlive(appDomain)
                }
            else -> { } /* no-op */
        }
    }
}
