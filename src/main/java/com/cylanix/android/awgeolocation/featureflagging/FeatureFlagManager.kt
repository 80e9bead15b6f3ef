package com.cylanix.android.awgeolocation.featureflagging

import android.app.Application
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentConfig
import com.amplitude.experiment.ExperimentUser
import com.cylanix.android.awgeolocation.BuildConfig
import com.cylanix.android.awgeolocation.api.Environment
import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.android.awgeolocation.config.GeolocationConfig
import com.cylanix.android.awgeolocation.logging.DeviceID
import com.cylanix.android.awgeolocation.statemanager.ISDKStateManager
import com.cylanix.android.awgeolocation.statemanager.SDKStateManagerEvent
import dagger.Lazy
import java.util.concurrent.TimeUnit

/**
 * Reads the feature flags from Amplitude Experiment. A client is started per config (prod key
 * for Prod, dev key otherwise); once its flags are fetched the state manager is told, so that
 * buffered locate requests run.
 */
internal class FeatureFlagManager(
    private val appConfig: AppConfig,
    private val deviceID: DeviceID,
    private val sdkStateManager: Lazy<ISDKStateManager>,
) : IFeatureFlagManager {
    private val logHandlers = mutableListOf<IFeatureFlagLogHandler>()

    @Volatile
    private var client: ExperimentClient? = null

    override fun register(logHandler: IFeatureFlagLogHandler) {
        logHandlers += logHandler
        logHandler.handleDeviceIDSet(deviceID.id)
    }

    override fun getFeatureFlagValue(flag: FeatureFlag): FeatureFlagValue = try {
        FeatureFlagValue.fromVariant(client?.all()?.get(flag.key)?.value)
    } catch (e: Exception) {
        log("FeatureFlagReadFailed", mapOf("flag" to flag.key, "message" to e.message.toString()), true)
        FeatureFlagValue.DISABLED
    }

    override fun initializeAmplitude(config: GeolocationConfig) {
        val apiKey = if (config.environment == Environment.Prod) {
            BuildConfig.AMPLITUDE_EXPERIMENT_PROD_KEY
        } else {
            BuildConfig.AMPLITUDE_EXPERIMENT_DEV_KEY
        }
        val user = ExperimentUser.builder()
            .userProperty("deviceId", deviceID.id)
            .userProperty("userId", config.session?.userId)
            .userProperty("country", config.country.name)
            .userProperty("region", config.appDomain.regionOrNJ)
            .userProperty("appVersion", appConfig.appVersion)
            .build()
        try {
            val started = Experiment.initialize(
                appConfig.context.applicationContext as Application,
                apiKey,
                ExperimentConfig.builder().fetchTimeoutMillis(FETCH_TIMEOUT_MILLIS).build()
            )
            client = started.fetch(user).get(FETCH_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            log("FeatureFlagsFetched", started.all().mapValues { it.value.value.toString() }, false)
        } catch (e: Exception) {
            // Flags stay off; locating goes on without them.
            log("FeatureFlagFetchFailed", mapOf("message" to e.message.toString()), true)
        }
        sdkStateManager.get().sendEvent(SDKStateManagerEvent.CompleteInitializeAmplitude(config))
    }

    override fun getAttributes(): Map<String, Any?> =
        mapOf("featureFlags" to FeatureFlag.values().associate { it.name to getFeatureFlagValue(it).name })

    private fun log(name: String, properties: Map<String, String>, logToDatadog: Boolean) {
        logHandlers.forEach { it.handleFeatureFlagManagerLog(name, properties, logToDatadog) }
    }

    private companion object {
        const val FETCH_TIMEOUT_MILLIS = 10_000L
    }
}
