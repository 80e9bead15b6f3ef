package com.cylanix.core.libs.wallet

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylanix.android.awwebview.AWWebView
import com.cylanix.core.libs.accountsession.AccountHost
import com.cylanix.core.libs.accountsession.contract.ISessionManager
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.core.libs.modalpresenter.R
import com.cylanix.coremodules.deeplinks.CoreDeepLinks
import com.cylanix.coremodules.ioc.CoreIoC
import kotlinx.coroutines.Deferred
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.cylanix.core.libs.accountsession.contract.SessionHint as ModuleHint

/**
 * The account stack the wallet runs on: AccountHost's start (config, anti-bot, common modules,
 * the account stack against the account stand-in) and the app's deep links.
 */
object WalletHost {
    const val HOST = "https://sportsbook.example"

    fun start(app: Application) {
        AccountHost.start(app)
        CoreDeepLinks.instance.setHost(HOST)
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
}
