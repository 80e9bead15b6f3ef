package com.cylanix.core.libs.accountsession

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cylanix.core.libs.accountsession.AccountHost.await
import com.cylanix.core.libs.accountsession.AccountHost.server
import com.cylanix.core.libs.accountsession.contract.AuthenticationStatus
import com.cylanix.core.libs.accountsession.contract.ISessionManager
import com.cylanix.core.libs.accountsession.contract.SessionHint
import com.cylanix.core.libs.modalpresenter.R
import com.cylanix.coremodules.ioc.CoreIoC
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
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
}
