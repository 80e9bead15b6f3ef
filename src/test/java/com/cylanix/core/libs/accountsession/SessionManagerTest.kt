package com.cylanix.core.libs.accountsession

import android.app.Application
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.cylanix.core.libs.accountsession.AccountHost.await
import com.cylanix.core.libs.accountsession.AccountHost.server
import com.cylanix.core.libs.accountsession.contract.AuthenticationStatus
import com.cylanix.core.libs.accountsession.contract.ISessionManager
import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.modalpresenter.R
import com.cylanix.coremodules.ioc.CoreIoC
import org.json.JSONObject
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.lib.corewebview.react.ShadowReactBridge
import com.cylanix.lib.corewebview.react.ShadowReadableNativeMap
import com.cylanix.lib.corewebview.react.ShadowWritableNativeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowArguments::class, ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class])
class SessionManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var sessions: ISessionManager

    @Before
    fun startAccountStack() {
        AccountHost.start(app)
        sessions = CoreIoC.instance.resolve(ISessionManager::class.java)!!
        sessions.clearSession(null)
        AccountHost.idleUntil { await(sessions.getSessionAsync(SessionHint.Local)) == null }
    }

    /** Logs in through the login modal, playing the page's bridge messages. */
    private fun logInThroughModal(hint: SessionHint = SessionHint.Normal, title: String = "Log In"): JSONObject {
        val result = sessions.getSessionAsync(hint)
        val modal = AccountHost.openedModal(app)
        val view = AccountHost.webViewIn(modal.get())
        assertEquals(title, modal.get().findViewById<TextView>(R.id.title).text.toString())
        val page = server.logIn("u-1")
        AccountHost.pagePosts(view, "account-session", "new", JSONObject().put("session", page).toString())
        AccountHost.pagePosts(view, "flow-complete", "complete", null)
        AccountHost.closed(modal)
        val session = await(result)!!
        assertEquals(page.getString("authToken"), session.token)
        assertEquals(page.getString("sessionId"), session.sessionId)
        return page
    }

    @Test
    fun normalLogsInThroughTheModalThenServesTheStoredSession() {
        val page = logInThroughModal()
        assertEquals(page.getString("authToken"), await(sessions.getSessionAsync(SessionHint.Local))!!.token)
        assertEquals(page.getString("authToken"), await(sessions.getSessionAsync(SessionHint.Normal))!!.token)
        assertEquals(AuthenticationStatus.AUTHENTICATED, await(sessions.getAuthenticationStatus(null)))
        @Suppress("DEPRECATION")
        assertEquals(page.getString("loginToken"), await(sessions.getLoginTokenAsync()))
        val user = await(sessions.getUserAsync(SessionHint.Silent, null))!!
        assertEquals("alice", user.username)
        assertEquals("CA", user.country)
        assertNotNull(sessions.getDeltaT())
    }

    @Test
    fun joinModalFollowsTheSignUpAndLogInPagesAndReportsNoSessionWhenClosed() {
        val result = sessions.getSessionAsync(SessionHint.NewUser)
        val modal = AccountHost.openedModal(app)
        val title = modal.get().findViewById<TextView>(R.id.title)
        assertEquals("Sign Up", title.text.toString())
        val view = AccountHost.webViewIn(modal.get())
        AccountHost.pagePosts(view, "internal-navigation", "post", """{"page":"login"}""")
        assertEquals("Log In", title.text.toString())
        modal.get().findViewById<android.view.View>(R.id.leadingActionIcon).performClick()
        AccountHost.closed(modal)
        assertNull(await(result))
        assertEquals(AuthenticationStatus.UNAUTHENTICATED, await(sessions.getAuthenticationStatus(null)))
    }

    @Test
    fun loginTokenHintsRefreshAtTheServerAndItsFailuresDecideTheStoredSession() {
        val page = logInThroughModal()
        val loginToken = page.getString("loginToken")
        val before = server.sessionRequests()
        val refreshed = await(sessions.getSessionAsync(SessionHint.UseLoginToken(loginToken)))!!
        assertEquals(before + 1, server.sessionRequests())
        assertEquals(page.getString("sessionId"), refreshed.sessionId)
        assertTrue(server.isOpen(refreshed.token))
        assertTrue(await(sessions.checkValidSession(null)))
        assertEquals(before + 2, server.sessionRequests())

        // 5xx: the stored session still stands
        server.setDown(true)
        assertNotNull(await(sessions.getSessionAsync(SessionHint.UseLoginToken(loginToken))))
        server.setDown(false)
        // 4xx (a token the server never issued): the stored session is wiped
        assertNull(await(sessions.getSessionAsync(SessionHint.UseLoginToken("a.b.c"))))
        assertNull(await(sessions.getSessionAsync(SessionHint.Local)))
        assertFalse(await(sessions.checkValidSession(null)))
    }

    @Test
    fun silentRefreshesWithTheStoredLoginTokenOnceTheAuthTokenHasExpired() {
        server.setTokenLifetimes(7, 3600)
        try {
            val page = logInThroughModal()
            idleUntil(3_000)
            val before = server.sessionRequests()
            val session = await(sessions.getSessionAsync(SessionHint.Silent))!!
            assertTrue(server.sessionRequests() > before)
            assertNotEquals(page.getString("authToken"), session.token)
        } finally {
            server.setTokenLifetimes(3600, 30L * 24 * 3600)
        }
    }

    @Test
    fun logOutDeletesTheSessionAtTheServerAndPriorSessionTellsTheLastLogIn() {
        logInThroughModal()
        val page = logInThroughModal(SessionHint.ForceNew)
        assertNotNull(await(sessions.getPriorSession()))
        sessions.clearSession(null)
        AccountHost.idleUntil { !server.isOpen(page.getString("authToken")) }
        assertNull(await(sessions.getSessionAsync(SessionHint.Local)))
        assertNull(await(sessions.getUserAsync(SessionHint.Local, null)))
    }

    @Test
    fun timersRefreshTheAuthTokenAndExpireTheSessionUnlessKeptAlive() {
        try {
            server.setTokenLifetimes(32, 3600)
            val page = logInThroughModal()
            val requests = server.sessionRequests()
            // the refresh timer fires 30 s before the auth token's end: after 2 s
            AccountHost.idleUntil { server.sessionRequests() > requests }
            AccountHost.idleUntil { await(sessions.getSessionAsync(SessionHint.Local))?.token != page.getString("authToken") }

            server.setTokenLifetimes(3600, 6)
            logInThroughModal(SessionHint.ForceNew)
            sessions.keepAlive(null)
            // the expiry timer (the login token's life) ends it
            AccountHost.idleUntil { await(sessions.getSessionAsync(SessionHint.Local)) == null }
        } finally {
            server.setTokenLifetimes(3600, 30L * 24 * 3600)
        }
    }

    private fun idleUntil(millis: Long) {
        val end = System.currentTimeMillis() + millis
        AccountHost.idleUntil { System.currentTimeMillis() >= end }
    }
}
