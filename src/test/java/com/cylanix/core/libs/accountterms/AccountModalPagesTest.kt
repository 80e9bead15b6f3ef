package com.cylanix.core.libs.accountterms

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.cylanix.core.libs.accounthome.AccountHome
import com.cylanix.core.libs.accounthome.contract.IAccountHome
import com.cylanix.core.libs.accountmfa.AccountMFA
import com.cylanix.core.libs.accountmfa.contract.IAccountMFA
import com.cylanix.core.libs.accountsession.AccountHost
import com.cylanix.core.libs.accountsession.AccountHost.await
import com.cylanix.core.libs.accountsession.contract.ISessionManager
import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.accountterms.contract.ITerms
import com.cylanix.core.libs.modalpresenter.R
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.lib.corewebview.react.ShadowReactBridge
import com.cylanix.lib.corewebview.react.ShadowReadableNativeMap
import com.cylanix.lib.corewebview.react.ShadowWritableNativeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Terms, MFA and account settings: each opens its page in a modal and answers on complete or dismiss. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowArguments::class, ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class])
class AccountModalPagesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val ioc = CoreIoC.instance

    @Before
    fun start() {
        AccountHost.start(app)
        if (ioc.resolve(ITerms::class.java) == null) AccountTerms.instance.initialize()
        if (ioc.resolve(IAccountMFA::class.java) == null) AccountMFA.instance.initialize()
        if (ioc.resolve(IAccountHome::class.java) == null) AccountHome.instance.initialize()
        // the pages ask for the signed-in session (AuthMode.Normal)
        AccountHost.signedIn(app)
    }

    private fun title(modal: org.robolectric.android.controller.ActivityController<*>) =
        (modal.get() as android.app.Activity).findViewById<TextView>(R.id.title).text.toString()

    @Test
    fun acceptTermsIsTrueWhenThePageCompletesAndFalseWhenCancelled() {
        val accepted = ioc.resolve(ITerms::class.java)!!.acceptTermsAsync(null)
        var modal = AccountHost.openedModal(app)
        assertEquals("Terms and Conditions", title(modal))
        val page = AccountHost.webViewIn(modal.get())
        assertEquals("/user-onboarding/accept-terms", page.getSource())
        AccountHost.pagePosts(page, "flow-complete", "complete", null)
        AccountHost.closed(modal)
        assertTrue(await(accepted))

        val cancelled = ioc.resolve(ITerms::class.java)!!.acceptTermsAsync(null)
        modal = AccountHost.openedModal(app)
        val cancel = modal.get().findViewById<TextView>(R.id.leadingActionButton)
        assertEquals("Cancel", cancel.text.toString())
        cancel.performClick()
        AccountHost.closed(modal)
        assertFalse(await(cancelled))
    }

    @Test
    fun setUpMfaAndAccountSettingsOpenTheirPagesAndEndWhenClosed() {
        val mfa = ioc.resolve(IAccountMFA::class.java)!!.setupMFAAsync(null)
        var modal = AccountHost.openedModal(app)
        assertEquals("Two-Factor Authentication", title(modal))
        assertEquals("/account/two-factor-authentication", AccountHost.webViewIn(modal.get()).getSource())
        modal.get().findViewById<android.view.View>(R.id.leadingActionIcon).performClick()
        AccountHost.closed(modal)
        assertEquals(Unit, await(mfa))

        val settings = ioc.resolve(IAccountHome::class.java)!!.presentAccountSettingsAsync(null)
        modal = AccountHost.openedModal(app)
        assertEquals("Account Settings", title(modal))
        assertEquals("/account/settings/webview", AccountHost.webViewIn(modal.get()).getSource())
        modal.get().findViewById<android.view.View>(R.id.leadingActionIcon).performClick()
        AccountHost.closed(modal)
        assertEquals(Unit, await(settings))
    }

    @Test
    fun aWebViewHandsTermsLinksAndLoginUrlsToTheirModals() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = CoreWebView(activity)
        view.config = CoreWebViewConfig()
        val webView = view.findViewById<WebView>(com.cylanix.coremodules.webview.R.id.webview)
        val client = shadowOf(webView).webViewClient

        assertTrue(client.shouldOverrideUrlLoading(webView, "https://account.sportsbook.example/privacy"))
        var modal = AccountHost.openedModal(app)
        assertEquals("Privacy Policy", title(modal))
        modal.get().findViewById<android.view.View>(R.id.leadingActionIcon).performClick()
        AccountHost.closed(modal)

        // a blocked login URL asks the session manager for a session through the login modal
        val sessions = ioc.resolve(ISessionManager::class.java)!!
        val token = await(sessions.getSessionAsync(SessionHint.Local))!!.token
        sessions.clearSession(null)
        AccountHost.idleUntil { !AccountHost.server.isOpen(token) }
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://account.sportsbook.example/login"))
        modal = AccountHost.openedModal(app)
        assertEquals("Log In", title(modal))
        val login = AccountHost.webViewIn(modal.get())
        AccountHost.pagePosts(login, "account-session", "new",
            org.json.JSONObject().put("session", AccountHost.server.logIn("u-1")).toString())
        AccountHost.pagePosts(login, "flow-complete", "complete", null)
        AccountHost.closed(modal)
        AccountHost.idleUntil { await(sessions.getSessionAsync(SessionHint.Local)) != null }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
