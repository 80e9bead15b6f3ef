package com.cylanix.sportsbook.reactnative.salesforce

import android.app.Activity
import com.cylanix.coremodules.config.react.JsSide
import com.cylanix.coremodules.config.react.ShadowArguments
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.salesforce.android.service.common.liveagentclient.StandInPods
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** JS opens the support chat with the user's data and closes it; the emitter sends the session's events. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class])
class SalesforceBridgeModuleTest {
    private val js = JsSide(RuntimeEnvironment.getApplication())
    private val modules = SalesforceBridgePackage().createNativeModules(js).associateBy { it.name }
    private val chat = modules.getValue("SalesforceService") as SalesforceBridgeModule

    private fun events() = generateSequence { js.events.tryReceive().getOrNull() }.toList()

    @After
    fun signOut() = StandInPods.signOutAll()

    @Test
    fun showSupportChatOpensTheChatAndCloseEndsIt() {
        assertTrue("SalesforceEventEmitter" in modules)
        js.onHostResume(Robolectric.buildActivity(Activity::class.java).setup().get())
        StandInPods.signIn("d.la3-c2-ia4.salesforceliveagent.com", "YOUR_SALESFORCE_ORG_ID", "YOUR_SALESFORCE_BUTTON_ID")

        chat.showSupportChat(JavaOnlyMap.of("firstName", "Sam", "lastName", "Lee", "email", "sam@example.com", "userId", "p-77"))
        val opened = events()
        assertEquals("ChatAnalyticsData", opened.first().first)
        assertTrue((opened.first().second as ReadableMap).getString("subject")!!.startsWith("Android Chat Session - p-77 - "))
        assertEquals(listOf("Initializing", "Connecting", "Queuing", "Connected"), opened.drop(1).map { it.second })

        chat.closeSupportChat()
        val closed = events()
        assertEquals(listOf("SessionTransitioned", "SessionEnd", "SessionTransitioned"), closed.map { it.first })
        val end = closed[1].second as ReadableMap
        assertEquals("UserEnded", end.getString("reason"))
        assertTrue(end.getString("sessionId")!!.isNotEmpty())
        assertEquals("Disconnected", closed[2].second)
    }

    @Test
    fun noAgentOnlineEndsTheChat() {
        chat.showSupportChat(JavaOnlyMap.of("userId", "p-78"))
        val session = events().drop(1)
        assertEquals("NoAgents", (session.single { it.first == "SessionEnd" }.second as ReadableMap).getString("reason"))
        assertEquals("Disconnected", session.last().second)
    }
}
