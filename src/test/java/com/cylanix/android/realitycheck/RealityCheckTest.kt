package com.cylanix.android.realitycheck

import android.os.Looper
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.realitycheck.api.AuthStatus
import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.android.realitycheck.api.EnvironmentChanged
import com.cylanix.android.realitycheck.client.DependencyInjector
import com.cylanix.android.realitycheck.client.IRealityCheckCallback
import com.cylanix.android.realitycheck.client.IRealityCheckSessionProvider
import com.cylanix.android.realitycheck.client.RealityCheck
import com.cylanix.android.realitycheck.client.RealityCheckAPIError
import com.cylanix.android.realitycheck.client.RealityCheckConfig
import com.cylanix.android.realitycheck.client.RealityCheckSDK
import com.cylanix.android.realitycheck.client.RealityCheckSession
import com.cylanix.android.realitycheck.client.UninitializedPropertyAccessError
import com.cylanix.android.realitycheck.presenter.StringGetter
import com.cylanix.android.realitycheck.usecase.RealityCheckAppBackgroundedEvent
import com.cylanix.android.realitycheck.usecase.RealityDialogSchedule
import com.cylanix.android.realitycheck.usecase.RequestRealityCheck
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The reality-check SDK against a loopback MockWebServer standing in for the reality-check API. */
@RunWith(RobolectricTestRunner::class)
class RealityCheckTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val loopback = Environment.Custom("http://127.0.0.1:${server.port}")
    private val session = object : IRealityCheckSessionProvider {
        override fun getSession(completion: (session: RealityCheckSession) -> Unit) = completion(RealityCheckSession("42", "user-token"))
    }

    private val callback = object : IRealityCheckCallback {
        val events = LinkedBlockingQueue<List<String>>()
        val errors = LinkedBlockingQueue<RealityCheckAPIError>()
        override fun onRealityCheckEvent(title: String, message: String, dismissText: String) { events.add(listOf(title, message, dismissText)) }
        override fun onRealityCheckError(error: RealityCheckAPIError) { errors.add(error) }
    }

    /** Registered after the SDK's own subscribers, so it sees an event once they have handled it. */
    class Seen {
        private val events = LinkedBlockingQueue<Any>()
        @Subscribe fun on(e: RealityDialogSchedule) { events.add(e) }
        @Subscribe fun on(e: EnvironmentChanged) { events.add(e) }
        @Subscribe fun on(e: RealityCheckAppBackgroundedEvent) { events.add(e) }
        fun await(expected: Any): Boolean {
            while (true) { if ((events.poll(5, TimeUnit.SECONDS) ?: return false) == expected) return true }
        }
    }

    private fun doc(interval: Int) = MockResponse().setBody(
        """{"amount_wagered":"1,234.5678","session_time_minutes":75,"session_time_seconds":4530,
           "reality_check_interval":$interval,"session_start_time":"2026-01-15T14:00:00Z"}""")

    /** Waits for the dialog text, running the main looper the presenter delivers on. */
    private fun awaitEvent(tries: Int = 100): List<String>? {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            callback.events.poll(50, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return null
    }

    @After fun stop() = server.shutdown()

    @Test
    fun loginSchedulesByTheIntervalAndTheNextCheckShowsTheMessage() {
        val injector = DependencyInjector()
        server.enqueue(doc(30))
        server.enqueue(doc(30))
        val rc = RealityCheckSDK(injector, RealityCheckConfig("client-token", callback, session, Environment.Custom("http://127.0.0.9:1"), "NJ"))
        val seen = Seen().also { injector.eventBus.register(it) }
        // The JS bridge points the SDK at its API URL, sets the state and logs the user in.
        rc.updateEnvironment(loopback)
        assertTrue(seen.await(EnvironmentChanged(loopback)))
        rc.updateRegion("NJ")
        rc.setAppVisible(true)
        rc.userLoggedIn()

        val first = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET /users/42/reality_check", "${first.method} ${first.path}")
        assertEquals("user-token", first.getHeader("X-Auth-Token"))
        assertEquals("Basic Y2xpZW50LXRva2VuOg==", first.getHeader("Authorization"))
        // The answer to the login request only schedules the next check, in the document's minutes.
        assertTrue(seen.await(RealityDialogSchedule(30)))
        assertNull(awaitEvent(20))

        // The schedule's timer fires.
        injector.eventBus.post(RequestRealityCheck)
        assertEquals("/users/42/reality_check", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(listOf("Reality Check", """
            We’re glad you’re enjoying CylaNix Sportsbook. Just so you know:

            You have been playing for 75 minutes
            You have wagered $1,234.56 since you logged in

            Current Time: 01/15/2026 10:15:30
            """.trimIndent(), "OK"), awaitEvent())
    }

    @Test
    fun aCheckDueInTheBackgroundRunsWhenTheAppComesBack() {
        val injector = DependencyInjector()
        server.enqueue(doc(15))
        server.enqueue(doc(15))
        val rc = RealityCheckSDK(injector, RealityCheckConfig("client-token", callback, session, loopback, "PA"))
        val seen = Seen().also { injector.eventBus.register(it) }
        rc.updateRegion("PA")
        rc.setAppVisible(true)
        rc.userLoggedIn()
        server.takeRequest(5, TimeUnit.SECONDS)!!

        rc.setAppVisible(false)
        assertTrue(seen.await(RealityCheckAppBackgroundedEvent))
        injector.eventBus.post(RequestRealityCheck)
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))

        rc.setAppVisible(true)
        assertEquals("/users/42/reality_check", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // Outside NJ the message has no current time.
        assertEquals("You have wagered $1,234.56 since you logged in", awaitEvent()!![1].lines().last())

        // The next check is still 15 minutes away: coming back again requests nothing.
        rc.setAppVisible(false)
        assertTrue(seen.await(RealityCheckAppBackgroundedEvent))
        rc.setAppVisible(true)
        assertNull(server.takeRequest(2, TimeUnit.SECONDS))
    }

    @Test
    fun theAmountWageredReadsTheSameWhereTheDecimalSeparatorIsAComma() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("You have wagered $1,234.56 since you logged in", StringGetter().messageWithoutTime(75, "1,234.5678").lines().last())
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun failuresReachOnRealityCheckErrorWithCodeAndAuthStatus() {
        val cases = listOf(
            MockResponse().setResponseCode(401).setHeader("WWW-Authenticate", "Basic realm=\"api\"")
                .setBody("""{"errors":[{"description":"d"},{"error_code":"CLIENT","error_message":"bad client"}]}"""),
            MockResponse().setResponseCode(401).setHeader("WWW-Authenticate", "FDToken").setBody("""{"error":{"code":"USER"}}"""),
            MockResponse().setResponseCode(500).setBody("not json"))
        val seen = cases.map { response ->
            server.enqueue(response)
            // The region given to newInstance is enough for the login.
            RealityCheck.newInstance("client-token", session, loopback, callback, "NJ").userLoggedIn()
            callback.errors.poll(5, TimeUnit.SECONDS)!!.let { listOf(it.code, it.authStatus, it.error?.getError()?.code) }
        }
        assertEquals(listOf(
            listOf(401, AuthStatus.CLIENT_TOKEN_INVALID, "CLIENT"),
            listOf(401, AuthStatus.USER_TOKEN_INVALID, "USER"),
            listOf(500, AuthStatus.AUTHORIZED, null)), seen)
    }

    @Test
    fun blankOrInvalidSettingsAreRefused() {
        assertThrows(UninitializedPropertyAccessError::class.java) {
            RealityCheck.newInstance(" ", session, loopback, callback, "NJ")
        }
        val rc = RealityCheck.newInstance("client-token", session, loopback, callback, "")
        // Without a region from newInstance, updateRegion must come first.
        assertThrows(UninitializedPropertyAccessError::class.java) { rc.userLoggedIn() }
        assertThrows(UninitializedPropertyAccessError::class.java) { rc.updateRegion("") }
        assertThrows(UninitializedPropertyAccessError::class.java) { rc.updateEnvironment(Environment.Custom("localhost:8080")) }
        assertThrows(UninitializedPropertyAccessError::class.java) { rc.updateEnvironment(Environment.Devstack("a")) }
        assertEquals(0, server.requestCount)
    }
}
