/*
 * Builds a DeviceItem snapshot of the running device and app: build constants, locale, time zone,
 * screen size, developer and ADB settings, VPN transport, ad-tracking limit, mock location, root
 * indicators and USB state. Package, language and time offset are captured once at construction,
 * so a later locale or time zone change is not reflected. Screen size and app version are read
 * lazily on first use. Every other probe runs again on each getDeviceItem call, and several of
 * them catch failures and fall back to defaults instead of stopping the snapshot.
 */
package tech.solnovia.data

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withTimeout
import logging.LoggerHolder
import tech.solnovia.dto.DeviceItem
import tech.solnovia.sdk.AaidProvider
import tech.solnovia.sdk.AttestationStatusProvider

@SuppressLint("HardwareIds")
internal class DeviceItemProvider(
    private val context: Context,
    private val aaidProvider: AaidProvider,
    private val attestationStatusProvider: AttestationStatusProvider,
    private val connectivityManager: ConnectivityManager?,
) {

    private val rootChecker = RootChecker(context)

    /**
     * Offset of the default time zone from UTC in whole minutes, daylight saving included, at the
     * moment of construction; for example +5:30 gives 19,800,000 ms, which is 330 minutes, and
     * -3:30 gives -210.
     */
    private val timeOffset: Int = Calendar.getInstance()
        .let {
            TimeUnit.MILLISECONDS.toMinutes(
                it.timeZone.getOffset(it.timeInMillis).toLong()
            ).toInt()
        }

    /**
     * Joins language and country with an underscore, for example "en_US".
     */
    private val language: String = Locale.getDefault().let { "${it.language}_${it.country}" }

    private val screenResolution: String by lazy {
        val metrics = context.resources.displayMetrics
        "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    /**
     * Any exception from the package lookup is logged as a warning and replaced by an empty
     * version string.
     */
    private val applicationVersion: String by lazy {
        runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }
            .onFailure {
                logger.w(it) { "Problems during application version search" }
            }
            .getOrDefault("")
    }

    private val applicationPackage: String = context.packageName

    @SuppressLint("MissingPermission")
    private fun checkMockLocation(): Boolean? {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Folds over the enabled providers and keeps the last known fix with the smallest accuracy
        // radius, which is the most precise one.
        return locationManager.getProviders(true)
            .fold(null) { location: Location?, provider: String ->
                val l = try {
                    locationManager.getLastKnownLocation(provider)
                } catch (e: SecurityException) {
                    null
                } ?: return@fold location

                if (location == null || l.accuracy < location.accuracy) {
                    return@fold l
                } else {
                    return@fold location
                }
            }.let {
                // API 31 and above use isMock, while older levels use isFromMockProvider; when no
                // provider has a fix, the result falls back to false.
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> it?.isMock
                    else -> it?.isFromMockProvider
                }
            } ?: false

    }

    /**
     * Treats the receiver as a Settings.Global key; a missing key reads as 0, and only a stored
     * value of exactly 1 counts as enabled.
     */
    private fun String.isPreferenceEnabled(): Boolean {
        return Settings.Global.getInt(
            context.contentResolver,
            this,
            0,
        ) == 1
    }

    /**
     * Waits up to AAID_PROVIDER_TIMEOUT milliseconds; a timeout or any other failure reports
     * tracking as limited.
     */
    private suspend fun isTrackingLimited() = runCatching {
        withTimeout(AAID_PROVIDER_TIMEOUT) { aaidProvider.isLimitAdTrackingEnabled() }
    }.getOrDefault(true)

    @Suppress("DEPRECATION")
    private val vpnConnected: Boolean
        get() = connectivityManager?.let { cm ->
            cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        } ?: false

    /**
     * Arguments are evaluated in order, so the ad-tracking query may suspend for up to five
     * seconds before the later probes run.
     */
    suspend fun getDeviceItem(): DeviceItem = DeviceItem(
        "",
        appPackage = applicationPackage,
        appVersion = applicationVersion,
        osVersion = Build.VERSION.RELEASE,
        fingerprint = Build.FINGERPRINT,
        brand = Build.BRAND,
        lang = language,
        limitAdTracking = isTrackingLimited(),
        model = Build.MODEL,
        resolution = screenResolution,
        sdkVersion = "5.2.5+9686",
        timeOffset = timeOffset,
        manufacter = Build.MANUFACTURER,
        product = Build.PRODUCT,
        device = Build.DEVICE,
        board = Build.BOARD,
        apiLevel = Build.VERSION.SDK_INT,
        tags = Build.TAGS,
        devEnabled = "development_settings_enabled".isPreferenceEnabled(),
        adbEnabled = "adb_enabled".isPreferenceEnabled(),
        mockEnabled = false,
        vpnConnected = vpnConnected,
        jwsResult = "",
        integrityJwsResult = attestationStatusProvider.getPlayIntegrityApiToken(),
        checks = rootChecker.checkDevice(),
        mockLocationEnabled = checkMockLocation(),
        hasUsbConnection = UsbChecker.isUsbConnected(context),
        isCharging = UsbChecker.isUsbPluggedIn(context)

    )

    companion object : LoggerHolder() {
        private const val AAID_PROVIDER_TIMEOUT : Long = 5000
    }
}
