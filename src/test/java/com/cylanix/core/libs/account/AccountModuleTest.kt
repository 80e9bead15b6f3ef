package com.cylanix.core.libs.account

import android.app.Application
import android.widget.TextView
import com.cylanix.core.libs.account.react.AccountModule
import com.cylanix.core.libs.account.react.AccountPackage
import com.cylanix.core.libs.account.react.SessionEventEmitter
import com.cylanix.core.libs.accountbiometrics.contract.IAccountBiometrics
import com.cylanix.core.libs.accounthome.contract.IAccountHome
import com.cylanix.core.libs.accountmfa.contract.IAccountMFA
import com.cylanix.core.libs.accountsession.AccountHost
import com.cylanix.core.libs.accountsession.AccountHost.await
import com.cylanix.core.libs.accountsession.contract.ISessionManager
import com.cylanix.core.libs.accountterms.contract.ITerms
import com.cylanix.core.libs.accountverification.contract.IAccountVerification
import com.cylanix.core.libs.modalpresenter.R
import com.cylanix.coremodules.config.react.JsSide
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.lib.corewebview.react.ShadowReactBridge
import com.cylanix.lib.corewebview.react.ShadowReadableNativeMap
import com.cylanix.lib.corewebview.react.ShadowWritableNativeMap
import com.cylanix.coremodules.config.react.jsPromise
import com.cylanix.coremodules.ioc.CoreIoC
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** JS's side of AccountModule: the account stack, its deep links and the session it observes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowArguments::class, ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class])
class AccountModuleTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val ioc = CoreIoC.instance

    private fun js(call: (com.facebook.react.bridge.Promise) -> Unit): Any? {
        val (promise, result) = jsPromise()
        call(promise)
        return await(result)
    }

    @Test
    fun jsDrivesTheAccountStackItsDeepLinksAndItsSessionEvents() {
        AccountHost.start(app)
        val jsSide = JsSide(app)
        val module = AccountPackage().createNativeModules(jsSide).single() as AccountModule
        assertEquals("AccountModule", module.name)

        // initialised once (by the start): every library is registered, and a second call is refused
        listOf(ISessionManager::class.java, ITerms::class.java, IAccountVerification::class.java, IAccountMFA::class.java,
            IAccountHome::class.java, IAccountBiometrics::class.java).forEach { assertNotNull(it.simpleName, ioc.resolve(it)) }
        val again = runCatching { Account.instance.initialize() }
        assertTrue(again.toString(), again.exceptionOrNull() is com.cylanix.coremodules.ioc.TypeAlreadyRegistered)

        val product: ReadableMap = JavaOnlyMap.of("product", "sportsbook", "region", "on")
        module.subscribeSession(product, jsPromise().first)

        // the settings deep link opens the account settings page, whatever flag or empty part its query carries
        assertEquals(null, js { module.registerDeepLinks(it) })
        val handled = com.cylanix.coremodules.deeplinks.CoreDeepLinks.instance
            .handleLink("${AccountHost.WEB_HOST}account/settings?product=sportsbook&region=on&fromPush&")
        assertEquals(true, await(handled))
        var modal = AccountHost.openedModal(app)
        assertEquals("Account Settings", modal.get().findViewById<TextView>(R.id.title).text.toString())
        modal.get().findViewById<android.view.View>(R.id.leadingActionIcon).performClick()
        AccountHost.closed(modal)

        // JS asks for a new session: the login modal, where the page signs in
        val (promise, signedIn) = jsPromise()
        module.getSessionAsync(JavaOnlyMap.of("id", "ForceNew"), product, promise)
        modal = AccountHost.openedModal(app)
        assertEquals("Log In", modal.get().findViewById<TextView>(R.id.title).text.toString())
        val page = AccountHost.server.logIn("u-1")
        val view = AccountHost.webViewIn(modal.get())
        AccountHost.pagePosts(view, "account-session", "new", JSONObject().put("session", page).toString())
        AccountHost.pagePosts(view, "flow-complete", "complete", null)
        AccountHost.closed(modal)
        assertEquals(page.getString("authToken"), (await(signedIn) as ReadableMap).getString("token"))

        // JS hears the new session and reads it back
        val event = runBlocking {
            withTimeout(10_000) {
                var e = jsSide.events.receive()
                while ((e.second as? ReadableMap)?.getString("token") != page.getString("authToken")) e = jsSide.events.receive()
                e
            }
        }
        assertEquals(SessionEventEmitter.eventName("sportsbook"), event.first)
        val session = js { module.getSessionAsync(JavaOnlyMap.of("id", "Local"), null, it) } as ReadableMap
        assertEquals(page.getString("sessionId"), session.getString("sessionId"))
        assertEquals("AUTHENTICATED", js { module.getAuthenticationStatus(null, it) })
        assertEquals(page.getString("loginToken"), js { module.getLoginTokenAsync(it) })
        val user = js { module.getUserAsync(JavaOnlyMap.of("id", "Silent"), null, it) } as ReadableMap
        assertEquals("alice@example.com", user.getString("email"))
        assertNotNull(js { module.getDeltaT(it) })
        module.unsubscribeSession(product)
    }

    @Test
    fun aSecondSubscriptionToTheSameProductResolvesToo() {
        AccountHost.start(app)
        val module = AccountPackage().createNativeModules(JsSide(app)).single() as AccountModule
        val product: ReadableMap = JavaOnlyMap.of("product", "sportsbook", "region", "on")
        assertEquals(true, js { module.subscribeSession(product, it) })
        assertEquals(true, js { module.subscribeSession(product, it) })
        module.unsubscribeSession(product)
        module.unsubscribeSession(product)
    }
}
