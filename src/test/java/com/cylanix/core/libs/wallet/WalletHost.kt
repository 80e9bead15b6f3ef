package com.cylanix.core.libs.wallet

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylanix.android.awwebview.AWWebView
import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountsession.AccountHost
import com.cylanix.core.libs.accountsession.contract.ISessionManager
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.core.libs.modalpresenter.R
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.deeplinks.CoreDeepLinks
import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks
import com.cylanix.coremodules.ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.cylanix.core.libs.accountsession.contract.ISession as ModuleSession
import com.cylanix.core.libs.accountsession.contract.SessionHint as ModuleHint

/**
 * The account stack the wallet runs on: AccountHost's start (config, anti-bot, common modules,
 * session manager against the account stand-in), the app's deep links, and IAccount. Account
 * itself is not in this build yet (it needs verification and biometrics), so IAccount is the
 * session manager's face, as Account gives it.
 */
object WalletHost {
    const val HOST = "https://sportsbook.example"

    fun start(app: Application) {
        AccountHost.start(app)
        val ioc = CoreIoC.instance
        if (ioc.resolve(ICoreDeepLinks::class.java) == null) CoreDeepLinks.instance.initialize()
        CoreDeepLinks.instance.setHost(HOST)
        if (ioc.resolve(IAccount::class.java) == null) {
            ioc.register(IAccount::class.java, SessionAccount(ioc.resolve(ISessionManager::class.java)!!))
        }
        AccountHost.server.addUser("w-1", "walt", "walt@example.com", "US")
        AccountHost.server.setBalance("w-1", "USD", 12.5, "cash")
        AccountHost.server.setBalance("w-1", "USD", 3.0, "bonus")
    }

    val sessions: ISessionManager get() = CoreIoC.instance.resolve(ISessionManager::class.java)!!

    /** Signs w-1 in as the login page would, then hands its login token to the session manager. */
    fun logIn(): String {
        val page = AccountHost.server.logIn("w-1")
        val session = AccountHost.await(sessions.getSessionAsync(ModuleHint.UseLoginToken(page.getString("loginToken"))))
        return session!!.token
    }

    /** The page the wallet opened in its modal: the modal's activity and its web view. */
    fun openedPage(app: Application, title: String): Pair<ActivityController<ModalActivity>, AWWebView> {
        val modal = AccountHost.openedModal(app)
        assertEquals(title, modal.get().findViewById<TextView>(R.id.title).text.toString())
        return modal to webViewIn(modal.get().window.decorView)!!
    }

    /** The modal has asked to close: the system then takes its activity down. */
    fun <T> closed(modal: ActivityController<ModalActivity>, result: Deferred<T>): T {
        AccountHost.idleUntil { modal.get().isFinishing }
        modal.pause().stop().destroy()
        return AccountHost.await(result)
    }

    /** The page posts a message on its bridge, as its script would. */
    fun pagePosts(view: AWWebView, message: String) {
        val bridge = shadowOf(view).getJavascriptInterface(AWWebView.BRIDGE_NAME)
        bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }.invoke(bridge, message)
    }

    private fun webViewIn(view: View): AWWebView? = when (view) {
        is AWWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    private class SessionAccount(private val sessions: ISessionManager) : IAccount {
        override fun getSessionAsync(hint: SessionHint, appDomain: AppDomain?): Deferred<ISession?> {
            val moduleHint = when (hint) {
                SessionHint.Silent -> ModuleHint.Silent
                SessionHint.Local -> ModuleHint.Local
                else -> ModuleHint.Normal
            }
            return CoroutineScope(Dispatchers.IO).async { sessions.getSessionAsync(moduleHint, appDomain).await()?.toSession() }
        }

        override fun getObservableSession(appDomain: AppDomain?): Flow<ISession?>? =
            sessions.getObservable(appDomain)?.map { it?.toSession() }

        override fun keepAlive(appDomain: AppDomain?) = sessions.keepAlive(appDomain)

        override fun presentAccountSettingsAsync(appDomain: AppDomain?) = TODO()
        override fun setupMFAAsync(appDomain: AppDomain?) = TODO()
        override fun verifyUserAsync(appDomain: AppDomain?) = TODO()
        override fun acceptTermsAsync(appDomain: AppDomain?) = TODO()
        override fun checkValidSession(appDomain: AppDomain?) = TODO()
        override fun getAuthenticationStatus(appDomain: AppDomain?) = TODO()
        override fun getUserAsync(hint: SessionHint, appDomain: AppDomain?) = TODO()
        @Deprecated("not used by the wallet")
        override fun getLoginTokenAsync() = TODO()
        @Deprecated("not used by the wallet")
        override fun presentAccountHomeAsync(appDomain: AppDomain?) = TODO()
        override fun clearSession(appDomain: AppDomain?) = TODO()
        override fun getObservableDeltaT() = TODO()
        override fun getPriorSession() = TODO()
        override fun getDeltaT() = TODO()

        private fun ModuleSession.toSession(): ISession = object : ISession {
            override val token = this@toSession.token
            override val sessionId = this@toSession.sessionId
            override val expires = this@toSession.expires
            override val created = this@toSession.created
        }
    }
}
