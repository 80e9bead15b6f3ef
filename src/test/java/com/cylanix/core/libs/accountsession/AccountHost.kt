package com.cylanix.core.libs.accountsession

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidkeystore.AndroidKeyStoreProvider
import com.cylanix.accountstandin.AccountServer
import com.cylanix.core.libs.account.Account
import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.coremodules.deeplinks.CoreDeepLinks
import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks
import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.core.libs.commonmodules.CommonModulesInstance
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.px.CorePx
import com.cylanix.coremodules.px.contract.ICorePx
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.R
import com.cylanix.coremodules.webview.bridge.MessageBridge
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the app's start does for the account stack (config, anti-bot, common modules, deep links,
 * then the account stack as JS initialises it), against the account stand-in server; and the user's side of a modal web page.
 */
object AccountHost {
    const val WEB_HOST = "https://sportsbook.example/"

    val server: AccountServer by lazy {
        AccountServer().apply {
            addUser("u-1", "alice", "alice@example.com", "CA")
            setBalance("u-1", "CAD", 12.5, "cash")
        }
    }

    fun start(app: Application, appDomain: AppDomain = AppDomain.Sportsbook("on"), api: String = server.url(), web: String = api) {
        AndroidKeyStoreProvider.install()
        shadowOf(app).clearNextStartedActivities()
        CoreConfig.instance.setContext(app)
        val config = Config(appDomain, "client-token", Environment.Custom(api, web), "1.0")
        CoreConfig.instance.setConfig(config)
        runBlocking { withTimeout(5_000) { CoreConfig.instance.observableConfig.first { it == config } } }
        val ioc = CoreIoC.instance
        if (ioc.resolve(ICorePx::class.java) == null) CorePx.instance.initialize(false, app, null)
        if (ioc.resolve(ICoreApiIdentities::class.java) == null) CommonModulesInstance().initialize()
        if (ioc.resolve(ICoreDeepLinks::class.java) == null) {
            CoreDeepLinks.instance.initialize()
            CoreDeepLinks.instance.setHost(WEB_HOST)
        }
        // what JS's AccountModule.initialize does
        if (ioc.resolve(IAccount::class.java) == null) Account.instance.initialize()
    }

    /** Signs alice in through the login modal, as the login page does, unless a session stands. */
    fun signedIn(app: Application) {
        val sessions = CoreIoC.instance.resolve(com.cylanix.core.libs.accountsession.contract.ISessionManager::class.java)!!
        if (await(sessions.getSessionAsync(com.cylanix.core.libs.accountsession.contract.SessionHint.Local)) != null) return
        val result = sessions.getSessionAsync(com.cylanix.core.libs.accountsession.contract.SessionHint.ForceNew)
        val modal = openedModal(app)
        val view = webViewIn(modal.get())
        pagePosts(view, "account-session", "new", org.json.JSONObject().put("session", server.logIn("u-1")).toString())
        pagePosts(view, "flow-complete", "complete", null)
        closed(modal)
        await(result)
    }

    /** Runs the main looper until [done] holds (the libraries work on background dispatchers). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T> await(deferred: Deferred<T>): T {
        idleUntil { deferred.isCompleted }
        return runBlocking { deferred.await() }
    }

    /** The modal the libraries asked for: its activity, started from the intent they sent. */
    fun openedModal(app: Application): ActivityController<ModalActivity> {
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return Robolectric.buildActivity(ModalActivity::class.java, intent).setup().also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The system's part once the modal finished itself: its activity is destroyed. */
    fun closed(modal: ActivityController<ModalActivity>): Boolean {
        idleUntil { modal.get().isFinishing }
        modal.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }

    fun webViewIn(activity: FragmentActivity): CoreWebView = find(activity.window.decorView)!!

    private fun find(view: View): CoreWebView? = when (view) {
        is CoreWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /** The page posts a bridge message, as its script would. */
    fun pagePosts(view: CoreWebView, topic: String, method: String, payload: String?) {
        val page = shadowOf(view.findViewById<WebView>(R.id.webview))
        (page.getJavascriptInterface("CoreWebViewAndroid") as MessageBridge)
            .onMessage(topic, method, payload, "uuid-${System.nanoTime()}")
        shadowOf(Looper.getMainLooper()).idle()
    }
}
