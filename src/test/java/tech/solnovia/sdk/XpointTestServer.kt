package tech.solnovia.sdk

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.location.LocationResult
import org.robolectric.Shadows.shadowOf
import tech.solnovia.data.LocationReceiver
import tech.solnovia.standin.XpointStandIn

/** One stand-in per test JVM: the SDK's fixed hosts are read once, from the setting it sets. */
object XpointTestServer {
    const val CLIENT_KEY = "stand-in-client"
    val NJ = XpointSdkApi.JurisdictionArea("usa,nj", "USA,NJ")

    val standIn: XpointStandIn by lazy {
        XpointStandIn().start().also {
            System.setProperty(XpointStandIn.HOST_SETTING, it.url)
            it.addClient(CLIENT_KEY, mapOf("data-collection-timeout" to kotlinx.serialization.json.JsonPrimitive(1)))
            it.areas.add(XpointStandIn.Area("usa,nj", "USA,NJ", 38.9, 41.4, -75.6, -73.9, listOf("BETTING", "CASINO")))
            it.areas.add(XpointStandIn.Area("usa,ny", "USA,NY", 40.5, 45.0, -79.8, -71.8, listOf("BETTING")))
        }
    }

    /** Grants the location and Wi-Fi permissions, gives the device an id and starts the SDK. */
    fun sdk(): XpointSdk {
        standIn
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        startup()
        // The device sees one access point and one LTE cell.
        shadowOf(app.getSystemService(android.net.wifi.WifiManager::class.java))
            .setScanResults(listOf(org.robolectric.shadows.ShadowScanResult.newInstance("stand-in-ap", "02:00:00:00:00:01", "[WPA2]", -50, 2412)))
        val cell = org.robolectric.shadows.CellInfoLteBuilder.newBuilder()
            .setTimeStampNanos(android.os.SystemClock.elapsedRealtimeNanos())
            .setCellIdentity(org.robolectric.shadows.CellIdentityLteBuilder.newBuilder().setTac(7).setCi(1234).build())
            .build()
        shadowOf(app.getSystemService(android.telephony.TelephonyManager::class.java)).apply {
            setAllCellInfo(listOf(cell))
            setCallbackCellInfos(listOf(cell))
        }
        return XpointSdk.getInstanceUnsafe() ?: XpointSdk.init("", InMemoryConfigurationProvider(client = CLIENT_KEY))
    }

    /** Runs the manifest's androidx.startup provider, as the app's start does: it runs XpointSdkInternalInitializer. */
    fun startup() {
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.cylanix.sportsbook.ca.androidx-startup")
    }

    /** Delivers a fused-location broadcast for the given position to the manifest's LocationReceiver. */
    fun deliverLocation(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        val location = Location("fused").apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 10f
            time = System.currentTimeMillis()
        }
        app.sendBroadcast(Intent(app, LocationReceiver::class.java).putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(location))))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    fun <T> await(timeoutMs: Long = 40_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }
}
