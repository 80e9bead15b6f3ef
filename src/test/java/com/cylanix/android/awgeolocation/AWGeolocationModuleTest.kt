package com.cylanix.android.awgeolocation

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Looper
import com.cylanix.android.awgeolocation.api.Environment
import com.cylanix.android.awgeolocation.featureflagging.FeatureFlag
import com.cylanix.android.awgeolocation.react.AWGeolocationModule
import com.cylanix.android.awgeolocation.react.AWGeolocationPackage
import com.cylanix.android.awgeolocation.standin.GeolocationApiStandIn
import com.cylanix.coremodules.config.react.JsSide
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.coremodules.config.react.jsPromise
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.solnovia.sdk.XpointTestServer
import tech.solnovia.standin.XpointStandIn

/** JS drives the module: it sets the config, registers for events and asks to locate the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowArguments::class])
class AWGeolocationModuleTest {
    private lateinit var app: Application
    private lateinit var js: JsSide
    private lateinit var module: AWGeolocationModule
    private lateinit var server: GeolocationApiStandIn

    @Before
    fun setUp() {
        // Each test starts a fresh SDK singleton on its own Application.
        AWGeolocation::class.java.getDeclaredField("storedInstance").apply { isAccessible = true }.set(null, null)
        server = GeolocationApiStandIn().start()
        server.areas += GeolocationApiStandIn.Area("NJ", 38.9, 41.4, -75.6, -73.9)
        System.setProperty(Environment.DEV_API_URL_SETTING, server.url)
        app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        deviceAt(40.22, -74.76)
        js = JsSide(app)
        module = AWGeolocationPackage().createNativeModules(js).single() as AWGeolocationModule
        module.initCallback()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("amplitude.experiment.flags")
    }

    private fun deviceAt(latitude: Double, longitude: Double) {
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
                time = System.currentTimeMillis()
            }
        )
    }

    private fun config(clientAuthToken: String = "client-1") = JavaOnlyMap.of(
        "clientAuthToken", clientAuthToken,
        "appName", "Sportsbook",
        "appVersion", "1.0",
        "country", "US",
        "appDomain", JavaOnlyMap.of("product", "sportsbook", "region", "NJ"),
        "environment", JavaOnlyMap.of("type", "dev"),
        "session", JavaOnlyMap.of("userId", "user-1", "userAuthToken", "user-token-1", "sessionId", "session-1")
    )

    private fun setConfig(map: ReadableMap = config()): Any? = runBlocking {
        val (promise, result) = jsPromise()
        module.setConfig(map, promise)
        shadowOf(Looper.getMainLooper()).idle()
        withTimeout(5_000) { result.await() }
    }

    /** The next "GeolocationEvent" of [type]; other events on the way are passed over. */
    private fun next(type: String, timeoutMs: Long = 20_000): ReadableMap = runBlocking {
        val passedOver = mutableListOf<String>()
        withTimeoutOrNull(timeoutMs) {
            while (true) {
                val (name, data) = js.events.receive()
                assertEquals("GeolocationEvent", name)
                val action = data as ReadableMap
                if (action.getString("type") == type) return@withTimeoutOrNull action.getMap("payload")!!
                passedOver += action.getMap("payload")!!.let { it.getString("name") ?: it.getString("eventName") ?: action.getString("type")!! }
            }
            @Suppress("UNREACHABLE_CODE")
            null
        } ?: throw AssertionError("no $type; came: $passedOver")
    }

    private fun submits() = server.requests.count { it.second == "/geocomply/submit" }

    @Test
    fun configureAcceptsAValidConfigAndRejectsAnInvalidOne() {
        assertEquals(true, setConfig())
        // The started SDK watches the network.
        assertEquals(1, shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.size)
        // A blank client token is refused, and the promise says so.
        assertEquals(false, setConfig(config(clientAuthToken = " ")))
        // A map without the required fields is rejected (a recording promise: RN's own builds native maps on reject).
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val promise = Proxy.newProxyInstance(Promise::class.java.classLoader, arrayOf(Promise::class.java)) { _, method, args ->
            calls += method.name to args.orEmpty().toList()
            null
        } as Promise
        module.setConfig(JavaOnlyMap.of("clientAuthToken", "client-1"), promise)
        assertEquals("reject", calls.single().first)
        assertEquals("Config Parse Error", calls.single().second.first())
    }

    @Test
    fun locateUserPassesWithAJwtAndReusesIt() {
        val tags = next("aw-geolocation/begin-logging").getMap("tags")!!
        assertEquals("6.0.6-shadow", tags.getString("sdkVersion"))
        setConfig()
        module.locateUser("Login", false)

        val inProgress = next("aw-geolocation/location-in-progress")
        assertEquals("NJ", inProgress.getString("region"))
        assertEquals("SB", inProgress.getString("product"))
        val passed = next("aw-geolocation/geolocation-passed")
        val jwt = passed.getString("jwt")!!
        val claims = server.verify(jwt)!!
        assertEquals("user-1", claims.getString("sub"))
        assertEquals("session-1", claims.getString("session_id"))
        // The JWT is stored on the backend too.
        waitFor { server.storedJwts["NJ/SB"] == jwt }

        // A second request answers from the held JWT; a forced one runs GeoComply again.
        module.locateUser("Wager", false)
        assertEquals(jwt, next("aw-geolocation/geolocation-passed").getString("jwt"))
        assertEquals(1, submits())
        module.locateUser("Wager", true)
        assertNotEquals(jwt, next("aw-geolocation/geolocation-passed").getString("jwt"))
        assertEquals(2, submits())
        // The licence was held for the cached answer; the forced request dropped it with the location.
        assertEquals(2, server.requests.count { it.second == "/geocomply/license/NJ/SB" })
    }

    @Test
    fun withVendorDetailsTheLicenceComesFromTheVendorParameters() {
        System.setProperty("amplitude.experiment.flags", "${FeatureFlag.GeoComplyReplaceGetLicenseWithGetVendorDetails.key}=on")
        setConfig()
        module.locateUser("Login", false)

        next("aw-geolocation/geolocation-passed")
        assertEquals(1, server.requests.count { it.second == "/geolocation/vendors/parameters" })
        assertEquals(0, server.requests.count { it.second.startsWith("/geocomply/license") })
    }

    @Test
    fun locateUserOutsideTheRegionIsRejectedWithItsRules() {
        deviceAt(36.17, -115.14)
        setConfig()
        module.locateUser("Login", false)

        val rejection = next("aw-geolocation/geolocation-rejected").getMap("rejection")!!
        assertEquals("You are outside NJ", rejection.getString("message"))
        val troubleshooter = rejection.getArray("troubleshooters")!!.getMap(0)
        assertEquals("blocked_area", troubleshooter.getString("rule"))
        assertEquals(true, troubleshooter.getBoolean("retry"))
        assertEquals("https://help.geolocation.example/blocked-area", troubleshooter.getString("helpLink"))
    }

    @Test
    fun locateUserReportsLocationServicesOffPermissionsMissingNoLocationAndNoSession() {
        setConfig()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        module.locateUser("Login", false)
        var error = next("aw-geolocation/location-failure").getMap("error")!!
        assertEquals("aw-geolocation/no-location-services-error", error.getString("type"))
        assertEquals(702, error.getInt("errorCode"))

        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        module.locateUser("Login", false)
        error = next("aw-geolocation/location-failure").getMap("error")!!
        assertEquals("aw-geolocation/location-permissions-error", error.getString("type"))
        assertEquals(701, error.getInt("errorCode"))

        // GeoComply finds no location on the device.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        module.locateUser("Login", false)
        error = next("aw-geolocation/location-failure").getMap("error")!!
        assertEquals("aw-geolocation/geocomply-error", error.getString("type"))
        assertEquals("No location is available on the device", error.getString("error"))

        // Signed out: no session in the config.
        setConfig(config().apply { putNull("session") })
        module.locateUser("Login", false)
        error = next("aw-geolocation/location-failure").getMap("error")!!
        assertEquals("aw-geolocation/missing-data-error", error.getString("type"))
        assertEquals("Session is not valid", error.getString("data"))
    }

    @Test
    fun anUnknownRegionReportsTheLicenceFetchError() {
        setConfig(config().apply { putMap("appDomain", JavaOnlyMap.of("product", "sportsbook", "region", "ZZ")) })
        module.locateUser("Login", false)
        val error = next("aw-geolocation/location-failure").getMap("error")!!
        assertEquals("aw-geolocation/fetch-license-without-retry-error", error.getString("type"))
        assertTrue(error.getString("error")!!.contains("REGION_NOT_SUPPORTED"))
    }

    @Test
    fun locatesAgainWhenTheIpAddressChangesAndBeforeTheJwtExpires() {
        setConfig()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val callback = connectivity.networkCallbacks.single()
        val network: Network = org.robolectric.shadows.ShadowNetwork.newInstance(1)
        callback.onAvailable(network)
        waitFor { server.requests.any { it.second == "/client/connection-info" } }
        module.locateUser("Login", false)
        val first = next("aw-geolocation/geolocation-passed").getString("jwt")

        // The network comes back under another address: the held location no longer counts.
        server.publicAddress = "203.0.113.7"
        callback.onLost(network)
        callback.onAvailable(network)
        val second = next("aw-geolocation/geolocation-passed", 30_000).getString("jwt")
        assertNotEquals(first, second)
        assertEquals(2, submits())

        // A JWT that lives 62 s is renewed a minute before it expires, without a request from JS.
        server.jwtLifetimeMillis = 62_000
        module.locateUser("Wager", true)
        val third = next("aw-geolocation/geolocation-passed").getString("jwt")
        server.jwtLifetimeMillis = 3_600_000
        val renewed = next("aw-geolocation/geolocation-passed", 30_000).getString("jwt")
        assertNotEquals(third, renewed)
        assertEquals(4, submits())
    }

    @Test
    fun telemetryReachesJsAsLogAndDatadogEvents() {
        setConfig()
        module.locateUser("Login", false)
        val log = next("aw-geolocation/log-event")
        assertTrue(log.getString("name")!!.isNotEmpty())
        var dd: ReadableMap
        do {
            dd = next("aw-geolocation/dd-log-event")
        } while (dd.getString("eventName") != "Locate User")
        assertEquals("detailedInfo", dd.getString("logLevel"))
        val attributes = JSONObject(dd.getString("attributes")!!).getJSONObject("geolocation")
        assertEquals("Login", attributes.getJSONObject("flow").getString("reason"))
        assertEquals("NJ", attributes.getJSONObject("config").getJSONObject("appDomain").getString("region"))
    }

    @Test
    fun xpointShadowChecksRunWhenTheFlagIsOnAndOnlyLog() {
        System.setProperty("amplitude.experiment.flags", "${FeatureFlag.ShadowRequestsWithXp.key}=on")
        XpointTestServer.sdk()
        // Outside Prod the SDK asks Xpoint for the "uk,<region>" area.
        if (XpointTestServer.standIn.areas.none { it.id == "uk,nj" }) {
            XpointTestServer.standIn.areas.add(XpointStandIn.Area("uk,nj", "UK,NJ", 38.9, 41.4, -75.6, -73.9, listOf("BETTING")))
        }
        XpointTestServer.deliverLocation(40.22, -74.76)
        server.xpointClientKey = XpointTestServer.CLIENT_KEY
        setConfig()
        module.locateUser("Login", false)

        // GeoComply decides as before; Xpoint's answers are only logged.
        next("aw-geolocation/geolocation-passed", 60_000)
        var result: ReadableMap
        do {
            result = next("aw-geolocation/log-event", 60_000)
        } while (result.getString("name") != "XP Result" || result.getMap("properties")!!.getString("status") != "ALLOWED")
        assertEquals(1, server.requests.count { it.second == "/xpoint/key" })
        var dd: ReadableMap
        do {
            dd = next("aw-geolocation/dd-log-event", 60_000)
        } while (dd.getString("eventName") != "Xpoint Allowed")
        assertEquals("ALLOWED", JSONObject(dd.getString("attributes")!!).getJSONObject("geolocation").getJSONObject("xpoint").getString("status"))
    }

    private fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(50)
        }
    }
}
