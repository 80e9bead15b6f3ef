package tech.solnovia.sdk

import app.strings.StringTable

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.content.getSystemService

import java.util.concurrent.atomic.AtomicReference

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlin.time.TimedValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import tech.solnovia.data.AppItemsProvider
import tech.solnovia.data.CellInfoCapturer
import tech.solnovia.data.DeviceItemProvider
import tech.solnovia.data.WifiInfoCapturer
import tech.solnovia.db.LocationInfo
import tech.solnovia.dto.CollectionError
import tech.solnovia.dto.DeviceInfo
import tech.solnovia.dto.GpsItem
import tech.solnovia.dto.MetricType
import tech.solnovia.sdk.location.XpointLocationProvider

import logging.LoggerHolder

internal class AndroidEnvironment(
    private val aaidProvider: AaidProvider,
    appName: String,
    private val appContext: Context,
    private val permissionChecker: PermissionChecker,
    private val attestationStatusProvider: AttestationStatusProvider,
    private val deviceIdProvider: () -> String,
    currentTimeMillis: () -> Long,
    private val xpointLocationProvider: XpointLocationProvider,
    private val lastIntentRef: AtomicReference<Intent?> // Last-updated intent
) : Environment(
    appName,
    StringTable.getString(-13692862890691L),
    StringTable.getString(-13727222629059L),
    currentTimeMillis
) {

    private val wifiManager by lazy { appContext.getSystemService<WifiManager>() }
    private val telephonyManager by lazy { appContext.getSystemService<TelephonyManager>() }
    private val connectivityManager by lazy { appContext.getSystemService<ConnectivityManager>() }
    private val cellInfoCapturer by lazy { CellInfoCapturer(telephonyManager, permissionChecker) }
    private val wifiInfoCapturer by lazy { WifiInfoCapturer(appContext, wifiManager, permissionChecker) }
    private val appItemsProvider by lazy { AppItemsProvider(appContext) }
    private val deviceItemProvider by lazy {
        DeviceItemProvider(
            appContext,
            aaidProvider,
            attestationStatusProvider,
            connectivityManager
        )
    }


    private fun actualizeGpsFromIntent(intent: Intent) {
        val items = xpointLocationProvider.handleLocationBroadcast(intent)
            .map { LocationInfo.toLocationInfo(it) }
            .map { LocationInfo.toLocationItem(it, StringTable.getString(-14826734256835L)) }
            .toSet()
        // Kept so later collections can reuse the last fix without a new broadcast.
        prevGps.set(items)
        collectedData.update(
            gpsItems = items,
            place = true,
            errorDescription = xpointLocationProvider.error
        )
    }

    private val prevGps = AtomicReference<Set<GpsItem>>(emptySet())

    private fun actualizeGpsFromLastIntentRef() {
        // The stored intent is consumed, so it is applied at most once.
        val intent = lastIntentRef.getAndSet(null)
        if (intent != null) {
            actualizeGpsFromIntent(intent)
        }
    }

    /**
     * Callers receive a send request only if a callback is set; otherwise the data is just stored.
     */
    internal fun updateGps(intent: Intent) {
        actualizeGpsFromIntent(intent)
        scheduleSendCallbackRef.value?.invoke()
    }

    fun updateWifi() {
        val (wiFiItems, error) = wifiInfoCapturer.getWiFiItems()
        collectedData.update(wiFiItems = wiFiItems, place = true, errorDescription = error)
        scheduleSendCallbackRef.value?.invoke()
    }

    private fun canReach(address: String, port: Int): Boolean {
        // Any failure, including the 1500 ms connect timeout, reports unreachable.
        return runCatching {
            val socket = java.net.Socket()
            socket.connect(java.net.InetSocketAddress(address, port), 1500) // 1.5s timeout
            socket.close()
            true
        }.getOrDefault(false)
    }

    /**
     * A TCP connect on port 53 stands in for internet reachability.
     */
    private fun isConnectedToInternet(): Boolean = canReach(StringTable.getString(-15406554841795L), 53)

    /**
     * Waits only when the next GPS fix is due within 3 s. Example: newest item at 0 ms, so the fix
     * is expected at 10000; at 8000 the remaining 2000 is under 3000, so polling runs every 200 ms
     * until a newer item lands or the clock passes 10500.
     */
    private suspend fun waitSoonExpectedGps(gpsRepo: InMemoryRepo<GpsItem>) {
        val currentTime = currentTimeMillis()
        val lastGpsItemTimestamp = gpsRepo.newestItemTimestamp()
        val expectedGpsTime = lastGpsItemTimestamp + 10.seconds.inWholeMilliseconds
        val remainingToExpectGps = (expectedGpsTime - currentTime)

        if (remainingToExpectGps > 0 && remainingToExpectGps < 3.seconds.inWholeMilliseconds) { // 3 seconds
            logger.i(StringTable.getString(-14285568377539L) + remainingToExpectGps + StringTable.getString(-14401532494531L))
            var localCurrentTime = currentTime
            // Stops as soon as the newest timestamp changes, or 500 ms after the expected time, so
            // a missed fix cannot stall the caller.
            while (gpsRepo.newestItemTimestamp() == lastGpsItemTimestamp &&
                localCurrentTime < (expectedGpsTime + 500)
            ) {
                delay(200)
                localCurrentTime = currentTimeMillis()
            }
        }
    }

    override suspend fun actualizeGps(workPeriod: Duration, metricCollector: MetricCollector, timeout: Duration) {
        if (!permissionChecker.hasLocationPermissions) {
            // Without location permission the GPS set is cleared and marked DENIED.
            collectedData.update(
                gpsItems = emptySet(),
                place = true,
                errorDescription = CollectionError.DENIED.description
            )
            return
        }
        // Applies a pending broadcast first so the freshness check sees it.
        actualizeGpsFromLastIntentRef()

        var errorDescription: String? = null

        // Fresh data is left as is, with no update and no error.
        if (!collectedData.gpsItemsRepo.isOutdated(currentTimeMillis(), workPeriod)) {
            logger.d { StringTable.getString(-14831029224131L) }
            return
        }
        var had = prevGps.get()
        // A non-empty previous fix is reused rather than waiting for a new broadcast.
        if (had.isNotEmpty()) {
            collectedData.update(gpsItems = had, place = true, errorDescription = errorDescription)
            return
        }
        // Else, wait
        val timeMark = TimeSource.Monotonic.markNow()
        // Polls every 200 ms for a broadcast; on timeout `had` stays empty and is stored with the
        // TIMEOUT error.
        val result = kotlinx.coroutines.withTimeoutOrNull(timeout) {
            while (had.isEmpty()) {
                delay(200)
                actualizeGpsFromLastIntentRef()
                had = prevGps.get()
            }
            logger.i { StringTable.getString(-9015643505347L) }
            had
        }
        if (result == null) {
            logger.i { StringTable.getString(-14959878243011L) }
            errorDescription = CollectionError.TIMEOUT.description
        }
        val timedValue = TimedValue(Unit, timeMark.elapsedNow())
        logger.i { StringTable.getString(-15093022229187L) + timedValue.duration.toString() }

        collectedData.update(gpsItems = had, place = true, errorDescription = errorDescription)
    }


    override fun getAdId(): String? = runBlocking { withContext(Dispatchers.IO) { aaidProvider.getAaid() } }

    override fun getDeviceInfo(): DeviceInfo {
        return DeviceInfo(Build.BRAND, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT)
    }

    override fun init() {
        wifiInfoCapturer.startScan()
    }

    override fun osVersion(): String {
        return Build.VERSION.RELEASE
    }

    override fun serialNumber(): String {
        return deviceIdProvider()
    }

    override fun setNetworkAvailabilityCallback(networkAvailabilityChanged: (Boolean) -> Unit): Result<() -> Unit> {
        return runCatching {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // The reachability probe blocks on a socket, so it runs in a coroutine instead
                    // of on the thread that calls onReceive.
                    GlobalScope.launch {
                        networkAvailabilityChanged(isConnectedToInternet())
                    }
                }
            }
            // A registration failure turns into a failed Result; on success the caller gets the
            // lambda that unregisters this receiver.
            appContext.registerReceiver(receiver, android.content.IntentFilter(StringTable.getString(-15556878697155L)))
            return@runCatching { appContext.unregisterReceiver(receiver) }
        }
    }

    protected override suspend fun updateCoordinateInfo(
        workPeriod: Duration,
        metricCollector: MetricCollector,
        timeout: Duration
    ) {
        actualizeGpsFromLastIntentRef()
        // Captured before any waiting, so the metrics below cover the whole wait.
        val now = currentTimeMillis()
        val wifiRepo = collectedData.wiFiItemsRepo
        val gpsRepo = collectedData.gpsItemsRepo
        val wifiOutdated = wifiRepo.isOutdated(now, workPeriod)
        if (wifiOutdated) {
            // The scan is started before waiting so its results can arrive during the loops.
            wifiInfoCapturer.startScan()
        }
        if (workPeriod == 10.seconds) {
            // if workPeriod is 10 seconds, we wait for the GPS data coming soon.
            waitSoonExpectedGps(gpsRepo)
        }
        val gpsOutdated = gpsRepo.isOutdated(now, workPeriod)
        if (gpsOutdated || wifiOutdated) {
            // Both loops run under one timeout; on expiry the collection below still proceeds with
            // whatever the repos hold.
            withTimeoutOrNull(timeout) {

                // The post-decrement allows exactly 10 passes (about 2 s) while either source is
                // stale, giving both a chance to refresh.
                var lps = 10
                var localNow = now
                while ((gpsRepo.isOutdated(localNow, workPeriod) || wifiRepo.isOutdated(localNow, workPeriod)) &&
                    lps-- > 0
                ) {
                    delay(200) // 200ms
                    localNow = currentTimeMillis() // update now
                }

                // After that grace period, polling continues only while both are stale: one fresh
                // source is enough.
                while (gpsRepo.isOutdated(localNow, workPeriod) && wifiRepo.isOutdated(localNow, workPeriod)) {
                    delay(200) // 200ms
                    localNow = currentTimeMillis() // update now
                }

            }
        }
        if (wifiOutdated) {
            metricCollector.measureDurationTillNow(MetricType.WIFI_COLLECTION_TIME, now)
        }
        if (gpsOutdated) {
            metricCollector.measureDurationTillNow(MetricType.GPS_COLLECTION_TIME, now)
        }
        val (wiFiItems, wifiErrorDescription) = wifiInfoCapturer.getWiFiItems()
        val (cellItems, cellErrorDescription) = metricCollector.measureTime(MetricType.CELL_COLLECTION_TIME) {
            cellInfoCapturer.getCellItems()
        }
        collectedData.update(wiFiItems = wiFiItems, errorDescription = wifiErrorDescription)
        collectedData.update(cellItems = cellItems, errorDescription = cellErrorDescription?.description)
    }

    protected override suspend fun updateDeviceInfo(appScanNeeded: Boolean, metricCollector: MetricCollector) {
        val appItems = if (appScanNeeded) {
            metricCollector.measureTimeA(MetricType.APP_COLLECTION_TIME) {
                appItemsProvider.getAppItems()
            }
        } else null
        val deviceItem = withContext(Dispatchers.IO) {

            metricCollector.measureTime(MetricType.DEVICEINFO_COLLECTION_TIME) {
                deviceItemProvider.getDeviceItem()
            }
        }

        val error = xpointLocationProvider.error?.let {
            StringTable.getString(-13748697465539L) + it
        }

        collectedData.update(
            appItems = appItems,
            deviceItems = setOf(deviceItem),
            place = true,
            errorDescription = listOfNotNull(
                error,
                wifiInfoCapturer.getWiFiItems().second?.let { StringTable.getString(-13800237073091L) + it }
            ).joinToString(StringTable.getString(-13856071647939L))
        )
    }
    companion object : LoggerHolder()
}
