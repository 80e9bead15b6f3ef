package tech.solnovia.sdk

import android.content.Context
import android.content.Intent
import android.location.Location
import co.touchlab.kermit.Logger
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.solnovia.sdk.XpointTestServer.CLIENT_KEY
import tech.solnovia.sdk.XpointTestServer.NJ
import tech.solnovia.sdk.XpointTestServer.await
import tech.solnovia.sdk.XpointTestServer.deliverLocation
import tech.solnovia.sdk.XpointTestServer.standIn
import tech.solnovia.sdk.location.XpointLocationProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XpointSdkTest {

    private fun XpointSdkApi.PeriodicChecker.firstAnswer(): CheckResult {
        val result = AtomicReference<CheckResult?>()
        start { if (it.status == CheckResponseStatus.ALLOWED || it.status == CheckResponseStatus.DENIED) result.compareAndSet(null, it) }
        return await { result.get() }
    }

    @Test
    fun bootstrapValidatesTheClientKeyAndLogsIn() {
        val sdk = XpointTestServer.sdk()
        assertTrue(sdk.isClientKeyValid(CLIENT_KEY))
        assertFalse(sdk.isClientKeyValid("unknown-client"))

        val failure = runCatching { sdk.login("user-1", "unknown-client", null) }.exceptionOrNull()
        assertTrue(failure is XpointSdkException && failure.cause is ClientNotFoundException)

        sdk.login("user-1", CLIENT_KEY, "{\"region\":\"nj\"}")
        val session = sdk.defaultSession()!!
        assertEquals("user-1", session.userId())
        assertEquals("{\"region\":\"nj\"}", session.customData())
    }

    @Test
    fun periodicCheckAllowsInsideTheAreaUntilWageringEnds() {
        val sdk = XpointTestServer.sdk()
        deliverLocation(40.2, -74.5)
        standIn.nextCheckInterval = 3
        val scheduled = AtomicReference(false)
        val results = CopyOnWriteArrayList<CheckResult>()
        val checker = sdk.defaultSession(CLIENT_KEY, "user-allowed").jurisdictionArea(NJ).periodicChecker()
        checker.start({ scheduled.set(true) }) { if (it.status == CheckResponseStatus.ALLOWED) results.add(it) }

        // The first check is forced (init-force, force-result); the next one follows the interval the answer gave.
        val allowed = await { results.firstOrNull() }
        assertTrue(allowed.jwt!!.endsWith(".allowed"))
        assertEquals(3, allowed.nextCheckInterval)
        assertEquals(NJ, allowed.jurisdictionArea)
        assertTrue(standIn.requests.any { it.first == "/init-force" } && standIn.requests.any { it.first == "/gps" })
        val next = await { results.getOrNull(1) }
        assertTrue(standIn.requests.any { it.first == "/check-status" })
        assertTrue(next.requestId != allowed.requestId && next.jwt!!.endsWith(".allowed"))
        assertTrue(scheduled.get())
        assertTrue(checker.isActive)
        assertEquals(SdkState.ALLOWED, sdk.sdkStateFlow.value)
        assertEquals(next, sdk.checkResultFlow.value)
        standIn.nextCheckInterval = 30

        val ended = AtomicReference(false)
        sdk.wageringEnd({ ended.set(true) }) { throw it }
        assertTrue(ended.get())
        assertFalse(checker.isActive)
    }

    @Test
    fun periodicCheckIsDeniedOutsideTheArea() {
        val sdk = XpointTestServer.sdk()
        deliverLocation(43.0, -76.0)
        val checker = sdk.defaultSession(CLIENT_KEY, "user-denied").jurisdictionArea(NJ).periodicChecker()

        val denied = checker.firstAnswer()
        assertEquals(CheckResponseStatus.DENIED, denied.status)
        assertEquals(3001, denied.errors!!.single().code)
        assertTrue(denied.jwt!!.endsWith(".denied"))
        await { true.takeUnless { checker.isActive } }
    }

    @Test
    fun liteCheckAllowsAndSendsItsMetrics() {
        val sdk = XpointTestServer.sdk()
        deliverLocation(40.2, -74.5)

        val result = sdk.defaultSession(CLIENT_KEY, "user-lite").jurisdictionArea(NJ).checkerLite().check()
        assertEquals(result.errorDescriptionWithCodes(), CheckResponseStatus.ALLOWED, result.status)
        await { standIn.requests.firstOrNull { it.first == "/sdk-metrics" && it.second.contains("user-lite") } }
    }

    @Test
    fun jurisdictionAreasDictionaryAndGameTypes() {
        val sdk = XpointTestServer.sdk()
        deliverLocation(40.7, -74.0)

        val areas = sdk.suitableJurisdictionArea(CLIENT_KEY, "brand")!!
        assertEquals(NJ, areas.preferableArea)
        assertEquals(listOf("usa,ny"), areas.candidateAreas.map { it.id })
        assertEquals(listOf("usa,nj", "usa,ny"), sdk.availableJurisdictionAreas(CLIENT_KEY, null).map { it.id })
        assertEquals(listOf(GameType.BETTING, GameType.CASINO), sdk.availableGameTypes(CLIENT_KEY, NJ, null))
    }

    @Test
    fun logsAreUploadedWhenTheLogServerAsksForThem() {
        val sdk = XpointTestServer.sdk()
        val deviceId = UUID.nameUUIDFromBytes("robolectric-device".toByteArray()).toString()
        standIn.logsWanted.add(deviceId)

        sdk.initializeLogSender()
        assertNotNull(await { standIn.uploadedLogs.firstOrNull() })
        assertFalse(deviceId in standIn.logsWanted)
    }

    @Test
    fun loggingCallbackReceivesTheSdkLogLines() {
        val sdk = XpointTestServer.sdk()
        val lines = CopyOnWriteArrayList<String>()
        sdk.addLoggingCallback { lines.add(it) }

        sdk.login("user-logged", null, null)
        assertTrue(lines.any { it.contains("login: userId=user-logged") })
    }

    @Test
    fun advertisingIdLookupGivesUpWhenNoIdIsRead() {
        val noId = object : XpointLocationProvider {
            override val error: String? = null
            override fun handleLocationBroadcast(intent: Intent) = emptyList<Location>()
            override fun isLocationEnabled(context: Context) = true
            override fun subscribeLocationUpdates(updateIntervalMS: Long, fastestUpdateIntervalMS: Long) {}
            override fun unsubscribeLocationUpdates() {}
            override suspend fun getAdvertisingInfoTask(context: Context, logger: Logger, function: (String?) -> Unit): Pair<String, Boolean>? = null
            override fun serviceAvailability(context: Context, logger: Logger) {}
        }
        val provider = AaidProvider(RuntimeEnvironment.getApplication(), noId)
        val aaid = AtomicReference<String?>("not returned")
        // A lookup that never gives up would spin, so it runs on a thread of its own.
        Thread { aaid.set(runBlocking { provider.getAaid() }) }.apply { isDaemon = true; start(); join(20_000) }
        assertNull(aaid.get())
    }
}
