/*
 * Builds and holds one process-wide SDK instance, and ties location updates and a Wi-Fi scan
 * receiver to its session. use() must store the application context before init() or getInstance()
 * runs. init() chooses a location provider, publishes the services object, subscribes to location
 * updates, registers the receiver, applies configuration values and starts the session. Login and
 * checkIfInitiated subscribe to location updates again, guarded by a shared AtomicBoolean.
 * wageringEnd unsubscribes, and when no sessions remain the receiver is also unregistered.
 */
package tech.solnovia.sdk

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import app.strings.StringTable

import co.touchlab.kermit.Severity

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import tech.solnovia.data.WifiScanReceiver
import tech.solnovia.sdk.location.GoogleXpointLocationProvider
import tech.solnovia.sdk.location.XpointLocationProvider

import logging.LoggerHolder
import core.LogConfig

class XpointSdk internal constructor(session: XpointSdkServices) : CommonSdk(session) {

    companion object : LoggerHolder() {

        private val BF_USER_ID = StringTable.getString(-12314178388675L)
        private val BF_CLIENT = StringTable.getString(-12348538127043L)
        private val BF_DEVICE_ID = StringTable.getString(-12378602898115L)

        /**
         * Both intervals are 10 seconds and are passed to the services object as the requested and
         * the fastest interval.
         */
        internal const val LOCATION_UPDATE_INTERVAL_MS = 10_000L
        internal const val LOCATION_FASTEST_UPDATE_INTERVAL_MS = 10_000L

        /**
         * Volatile because both init overloads write it while the services lambda reads it later,
         * so the lambda always returns the latest key.
         */
        @Volatile
        internal var storedSafetyNetApiKey: String? = null

        /**
         * doOnNoActiveSessions unregisters the receiver only while this is non-null, then clears
         * it.
         */
        private var wifiManagerIntent: Intent? = null

        private val wifiScanReceiver = WifiScanReceiver()

        @Volatile
        private var appContext: Context? = null

        @Volatile
        private var xpointSdk: XpointSdk? = null

        /**
         * Must run before init or getInstance, or the requireNotNull in init throws
         * IllegalArgumentException.
         */
        internal fun use(applicationContext: Context) {
            appContext = applicationContext
        }

        @JvmStatic
        @JvmName("enableTimeouts")
        fun enableTimeouts() {
        }

        @JvmStatic
        val apiInstance: XpointSdkApi
            get() = getInstance()

        /**
         * Returns the existing instance. On the first call it runs init with a default key and an
         * empty InMemoryConfigurationProvider. Synchronized on the companion, so concurrent
         * getInstance calls enter init one at a time.
         */
        @JvmStatic
        @JvmName("getInstance")
        @Synchronized
        fun getInstance(): XpointSdk {
            return xpointSdk ?: init(
                    safetyNetApiKey = StringTable.getString(-7469455278787L),
                    configurationProvider = InMemoryConfigurationProvider(),
            )
        }

        internal fun getInstanceUnsafe(): XpointSdk? {
            return xpointSdk
        }

        @JvmStatic
        @JvmName("init")
        fun init(safetyNetApiKey: String, configurationProvider: ConfigurationProvider): XpointSdk {
            // A second init is a no-op that returns the first instance, and the new key and
            // configuration are ignored.
            xpointSdk?.let {
                logger.i(StringTable.getString(-7675613708995L))
                return it
            }

            // The key is stored before the context check, so it stays set even when requireNotNull
            // throws.
            storedSafetyNetApiKey = safetyNetApiKey

            val context = requireNotNull(appContext) { StringTable.getString(-7778692924099L) }

            // One manufacturer gets its own provider loaded by reflection, falling back to Google's
            val locationProvider =
                    when (Build.MANUFACTURER.lowercase()) {
                        // Any exception from the reflective lookup or the cast falls back to the
                        // Google provider.
                        StringTable.getString(-8203894686403L) -> try {
                            Class.forName(StringTable.getString(-8233959457475L))
                                .getConstructor(Context::class.java)
                                .newInstance(context) as XpointLocationProvider
                        } catch (ex: Exception) {
                            GoogleXpointLocationProvider(context)
                        }
                        else -> GoogleXpointLocationProvider(context)
                    }
                        .apply { serviceAvailability(context, logger) }

            // The services object is published through updateInstance first because
            // subscribeLocationUpdates reads it back via XpointSdkServices.getInstance().
            val newSdk = XpointSdkServices(
                    context,
                    { storedSafetyNetApiKey.orEmpty() },
                    locationProvider
            ).let { service ->
                XpointSdkServices.updateInstance(service)
                // The instance is stored before the remaining setup, so getInstanceUnsafe sees it
                // during that setup.
                XpointSdk(service)
            }.also { xpointSdk = it }

            //Start listening location after SDK init
            subscribeLocationUpdates()

            wifiManagerIntent = context.registerReceiver(wifiScanReceiver, IntentFilter(StringTable.getString(-8805190107843L)))

            // Only non-null configuration values are applied, in the order client, user id, custom
            // data, brand, and all before start.
            configurationProvider.client?.apply {
                newSdk.updateClientKey(this)
            }

            configurationProvider.userId?.apply {
                newSdk.updateUserId(this)
            }

            configurationProvider.customData?.apply {
                newSdk.updateCustomData(this)
            }

            configurationProvider.clientBrand?.apply {
                newSdk.updateClientBrand(this)
            }

            // Success and failure are only logged, and newSdk is returned whichever callback runs.
            newSdk.start(
                    {
                        logger.i(StringTable.getString(-11450889962179L))
                    },
                    { message ->
                        logger.e(StringTable.getString(-9316291216067L), Error(message))
                    }
            )

            return newSdk
        }

        @JvmStatic
        fun setLoggingSeverity(severity: Severity) {
            LogConfig.instance.apply {
                this.severity = severity
            }
        }

        private var locationUpdatesSubscribed = AtomicBoolean(false)

        /**
         * Without location permission the flag stays false, so later calls from login or
         * checkIfInitiated try again.
         */
        private fun subscribeLocationUpdates() {
            if (locationUpdatesSubscribed.get()) {
                return
            }

            val services = XpointSdkServices.getInstance()

            if (services.permissionChecker.hasLocationPermissions) {
                services.subscribeLocationUpdates(LOCATION_UPDATE_INTERVAL_MS, LOCATION_FASTEST_UPDATE_INTERVAL_MS)
                locationUpdatesSubscribed.set(true)
            }
        }

        private fun unsubscribeLocationUpdates() {
            if (locationUpdatesSubscribed.get()) {
                XpointSdkServices.getInstance().unsubscribeLocationUpdates()
                locationUpdatesSubscribed.set(false)
            }
        }
    }

    @Deprecated("Use static XpointSdk.init()")
    fun init(credentialProvider: CredentialProvider) {
        // This updates the key that the services lambda reads. Client and user id are applied only
        // when non-null, but custom data is always passed, even when null.
        storedSafetyNetApiKey = credentialProvider.safetyNetApiKey
        credentialProvider.client?.run { updateClientKey(this) }
        credentialProvider.userId?.run { updateUserId(this) }
        updateCustomData(credentialProvider.customData)
    }

    //Load jurisdiction areas in background thread
    @Throws(XpointSdkException::class, InterruptedException::class)
    fun suitableJurisdictionAreaTC(clientKey: String, clientBrand: String?): XpointSdkApi.JurisdictionAreas? {
        // The worker hands its result and error back to the caller through these; join makes the
        // writes visible to the caller.
        val jaResult = AtomicReference<XpointSdkApi.JurisdictionAreas?>()
        val jaError = AtomicReference<Throwable?>()
        // The caller blocks until the worker thread finishes. If the work throws, the exception
        // is rethrown on the calling thread.
        val thread = Thread {
            try {
                val ja = suitableJurisdictionArea(clientKey, clientBrand)
                jaResult.set(ja)
            } catch (e: Throwable) {
                jaError.set(e)
            }
        }
        thread.start()
        thread.join()
        // A stored error takes priority and is rethrown. A null return means the lookup itself
        // returned null.
        jaError.get()?.let { throw it }
        return jaResult.get()
    }

    public override fun wageringEnd(onSuccess: () -> Unit, onException: (Exception) -> Unit) {
        // Location updates stop before the parent ends the session.
        unsubscribeLocationUpdates()
        super.wageringEnd(onSuccess, onException)
    }

    override fun doOnNoActiveSessions() {
        unsubscribeLocationUpdates()
        if (wifiManagerIntent != null){
            // With no stored context this throws and leaves wifiManagerIntent set.
            appContext?.unregisterReceiver(wifiScanReceiver) ?: throw IllegalArgumentException(StringTable.getString(-12065070285507L))
            wifiManagerIntent = null
        }
    }

    override fun checkIfInitiated() {
        super.checkIfInitiated()
        // Runs after the parent check, so a location permission granted since init now starts
        // updates.
        subscribeLocationUpdates()
    }

    override fun login(userId: String, client: String?, customData: String?) {
        super.login(userId, client, customData)
        // Subscribes after the parent login, so updates begin once the user is logged in and
        // permission is present.
        subscribeLocationUpdates()
    }

    @Deprecated("Use static XpointSdk.enableTimeouts()")
    fun enableTimeout() {
    }

}
