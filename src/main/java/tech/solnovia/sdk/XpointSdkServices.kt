/*
 * Assembles the Android-side dependencies that the SDK's shared code reads through
 * CommonSdkServices: an OkHttp-backed XpointApi, an AndroidEnvironment, attestation and AAID
 * providers, and a device id. The companion's atomic reference holds the instance. updateInstance
 * stores it, and getInstance reads it back. Location subscription calls and GPS intents are
 * forwarded to XpointLocationProvider and the environment.
 */
package tech.solnovia.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.google.android.gms.location.LocationServices
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.JvmStatic
import kotlin.time.Duration
import kotlinx.coroutines.delay
import tech.solnovia.getCurrentTimestamp
import tech.solnovia.data.LocationReceiver
import tech.solnovia.sdk.location.XpointLocationProvider
import logging.LoggerHolder

class XpointSdkServices(
    context: Context,
    safetyNetApiKey: () -> String,
    private val xpointLocationProvider: XpointLocationProvider
) : CommonSdkServices {

    internal val appContext: Context = context.applicationContext
    private val aaidProvider = AaidProvider(appContext, xpointLocationProvider)
    internal val permissionChecker = PermissionChecker(appContext)
    internal val locationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(appContext) }
    /**
     * Computed once, on first read. It builds LocationReceiver's pending intent for its side
     * effect only. It then hashes the UTF-8 bytes of ANDROID_ID into a name-based UUID, so the
     * same ANDROID_ID always gives the same id.
     */
    @delegate:SuppressLint("HardwareIds")
    private val deviceId by lazy {
        with(LocationReceiver) { appContext.getLocationPendingIntent() }
        Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID).let {
            UUID.nameUUIDFromBytes(it.toByteArray(charset("utf8"))).toString()
        }
    }
    /**
     * Passing the property reference rather than its value keeps the lazy device id from being
     * computed until the provider reads it.
     */
    private val attestationStatusProvider = AttestationStatusProvider(appContext, this::deviceId)

    /**
     * Declared before xpointApi because property initializers run in order; placed after it,
     * xpointApi would receive null.
     */
    override val currentTimeMillis: () -> Long = ::getCurrentTimestamp
    override val delayWrapper: suspend (Duration) -> Unit = ::delay
    override val xpointApi: XpointApi = XpointApiImpl(currentTimeMillis, createEngine())
    internal val androidEnvironment =
        AndroidEnvironment(aaidProvider, "app name", appContext, permissionChecker, attestationStatusProvider, this::deviceId, currentTimeMillis, xpointLocationProvider, lastIntentRef)
    override val environment: Environment = androidEnvironment
    override val clientConfigService: ClientConfigService? = null

    fun subscribeLocationUpdates(updateIntervalMS: Long, fastestUpdateIntervalMS: Long) {
        xpointLocationProvider.subscribeLocationUpdates(updateIntervalMS, fastestUpdateIntervalMS)
    }

    fun unsubscribeLocationUpdates() {
        xpointLocationProvider.unsubscribeLocationUpdates()
    }

    fun updateAndroidEnvironmentGPS(intent: Intent) {
        androidEnvironment.updateGps(intent)
    }

    /**
     * Retries failed connections and gives the connect and read phases 30 seconds each.
     */
    private fun createEngine(): HttpClientEngine = OkHttp.create {
        this.config {
            retryOnConnectionFailure(true)
            connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            readTimeout(TIMEOUT, TimeUnit.SECONDS)
        }
    }

    companion object : LoggerHolder() {

        private val instance: AtomicReference<XpointSdkServices?> = AtomicReference(null)
        private const val TIMEOUT = 30L
        private val lastIntentRef = AtomicReference<Intent?>(null)

        @JvmStatic
        fun getInstance(): XpointSdkServices {
            // Throws until updateInstance has stored a value; getInstanceUnsafe returns null in
            // that case instead.
            return instance.get()
                ?: throw IllegalArgumentException("The Xpoint SDK is not initialized! Make sure to call init before calling other methods.")
        }

        @JvmStatic
        fun getInstanceUnsafe(): XpointSdkServices? {
            return instance.get();
        }
        @JvmStatic
        fun updateInstance(services: XpointSdkServices) {
            Companion.instance.set(services)
        }

        /**
         * The reference lives in the companion, so an intent saved before any instance exists
         * still reaches the environment built later.
         */
        fun saveLastGpsIntent(intent: Intent?) {
            lastIntentRef.set(intent)
        }
    }

}
