package com.cylanix.android.awgeolocation.featureflagging

import com.cylanix.android.awgeolocation.api.AppDomain
import com.cylanix.android.awgeolocation.api.Country
import com.cylanix.android.awgeolocation.api.Environment
import com.cylanix.android.awgeolocation.config.GeolocationConfig
import com.cylanix.android.awgeolocation.logging.IAttributeProvider

/** The SDK's feature flags and their keys in the flag service. */
enum class FeatureFlag(val key: String) {
    ShadowRequestsWithXp("geolocation-shadow-requests-with-xp"),
    GeoComplyReplaceGetLicenseWithGetVendorDetails("geolocation-geocomply-replace-get-license-with-get-vendor-details"),
}

enum class FeatureFlagValue {
    ENABLED, DISABLED;

    val asBoolean: Boolean
        get() = this == ENABLED

    companion object {
        /** A variant value "on" (or "enabled"/"true") enables a flag; anything else, or none, leaves it off. */
        fun fromVariant(value: String?) =
            if (value?.lowercase() in setOf("on", "enabled", "true")) ENABLED else DISABLED
    }
}

/** Receives what the flag manager has to log. */
interface IFeatureFlagLogHandler {
    fun handleDeviceIDSet(deviceID: String)
    fun handleFeatureFlagManagerLog(name: String, properties: Map<String, String>, logToDatadog: Boolean)
}

interface IFeatureFlagManager : IAttributeProvider {
    fun register(logHandler: IFeatureFlagLogHandler)
    fun getFeatureFlagValue(flag: FeatureFlag): FeatureFlagValue
    /** Starts the flag client for the config; the state manager hears CompleteInitializeAmplitude when it is ready. */
    fun initializeAmplitude(config: GeolocationConfig)
}

/** What a locate request keeps of a config: everything but the session. */
data class SessionlessGeolocationConfig(
    val clientAuthToken: String,
    val environment: Environment,
    val country: Country,
    val appDomain: AppDomain,
) {
    fun toGeolocationConfig() = GeolocationConfig(clientAuthToken, environment, country, appDomain, null)
}

fun GeolocationConfig.toSessionlessGeolocationConfig() =
    SessionlessGeolocationConfig(clientAuthToken, environment, country, appDomain)
