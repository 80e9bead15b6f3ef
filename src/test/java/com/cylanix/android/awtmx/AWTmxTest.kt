package com.cylanix.android.awtmx

import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AWTmxTest {
    @Test
    fun profilingReportsTheSessionThroughTheCallback() {
        val results = mutableListOf<Pair<String, Boolean>>()
        val done = CountDownLatch(1)
        val awTmx: IAWTmx = AWTmx(RuntimeEnvironment.getApplication())
        awTmx.callback = object : IAWTmxCallback {
            override fun tmxProfilingComplete(sessionId: String, successful: Boolean) {
                results += sessionId to successful
                done.countDown()
            }
        }

        awTmx.executeProfiling("session-42")

        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("session-42" to true), results)
    }
}
