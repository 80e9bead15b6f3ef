package tech.solnovia.sdk

import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.solnovia.dto.CheckRequestType
import tech.solnovia.dto.DeviceInfo
import tech.solnovia.dto.MetricRequest

/** The denies a session makes on its own: clock going backwards, inactivity, no server answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionTest {
    // Ahead of the wall clock, so the SDK's shared time observer sees it as increasing.
    private val clock = AtomicLong(System.currentTimeMillis() + 60.minutes.inWholeMilliseconds)
    private val denies = CopyOnWriteArrayList<String>()
    private val manager = SessionManager("android", "1", "15", { "device" }, clock::get, null, {}) { _, _, reason -> denies.add(reason) }

    private fun startedSession(): Session =
        manager.createOrGet(SessionKey("client", "user", null, null, EnvironmentType.PROD)).apply { markStarted() }

    @Test
    fun clockGoingBackwardsDenies() {
        val session = startedSession()
        ObservedTime.updateObservedTime(clock.get())
        clock.addAndGet(-60_000)

        assertEquals(3006, session.lastResult(true).errors!!.single().code)
        assertEquals(listOf("Time decreasing"), denies)
        assertFalse(session.isActive())
    }

    @Test
    fun longInactivityDenies() {
        val session = startedSession()
        session.isActive()
        clock.addAndGet(31.minutes.inWholeMilliseconds)

        assertFalse(session.isActive())
        assertEquals(5010, session.lastResult(false).errors!!.single().code)
        assertEquals(1, denies.size)
    }

    @Test
    fun noServerAnswerDenies() = runBlocking {
        val session = startedSession().apply { apiHost = "http://localhost:9" }
        val environment = object : Environment("test", "android", "id", clock::get) {
            override fun init() {}
            override fun serialNumber() = "device"
            override fun setNetworkAvailabilityCallback(networkAvailabilityChanged: (Boolean) -> Unit) = Result.success {}
            override fun osVersion() = "15"
            override fun getDeviceInfo() = DeviceInfo("brand", "model", "15")
            override suspend fun updateDeviceInfo(appScanNeeded: Boolean, metricCollector: MetricCollector) {}
            override fun getAdId(): String? = null
            override suspend fun updateCoordinateInfo(workPeriod: kotlin.time.Duration, metricCollector: MetricCollector, timeout: kotlin.time.Duration) {}
        }
        val checker = Checker(XpointApiImpl(clock::get, OkHttp.create()), environment, Channel<MetricRequest>(Channel.UNLIMITED), clock::get, {}, Dispatchers.IO)

        val result = checker.check(session, CheckRequestType.FORCE, ignoreDelay = true, isFirstCheck = true) { _, _ -> }
        assertEquals(null, result)
        assertEquals(4000, session.lastResult(false).errors!!.single().code)
        assertEquals(listOf("No result after 1 attempt(s)"), denies)
    }
}
