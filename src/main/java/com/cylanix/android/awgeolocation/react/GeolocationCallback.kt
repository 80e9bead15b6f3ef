/*
 * Turns callbacks from the geolocation library into React Native device events. Each override
 * builds a payload map, wraps it with createAction into a map of the form {type, payload}, and
 * hands it to dispatchToReact, which emits it on the one "GeolocationEvent" channel. Listeners
 * tell events apart only by the "type" string, and error and rejection details are nested maps
 * built by the private mapping helpers. Every map and array comes from argumentsWrapper, and no
 * state is kept between calls, so each callback builds fresh maps.
 */
package com.cylanix.android.awgeolocation.react

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.cylanix.android.awgeolocation.IAWGeolocationCallback
import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.callbackdata.GeolocationRejection
import com.cylanix.android.awgeolocation.callbackdata.Rule
import com.cylanix.android.awgeolocation.callbackdata.Troubleshooter
import com.cylanix.android.awgeolocation.logging.LogLevel
import com.cylanix.android.awgeolocation.logging.LoggerConfig
import com.google.gson.GsonBuilder
import java.util.Locale

/**
 * Holds only the React context used to reach the event emitter and the wrapper that creates bridge
 * maps and arrays; neither is replaced after construction.
 */
internal class GeolocationCallback(
    private val reactContext: ReactContext,
    private val argumentsWrapper: IArgumentsWrapper,
) : IAWGeolocationCallback {
    /**
     * Builds one map per troubleshooter and pushes it in list order, so an empty list yields an
     * empty array. The rule is turned into a string by getRuleString.
     */
    private fun arrayFromTroubleshooters(troubleshooters: List<Troubleshooter>): ReadableArray =
        argumentsWrapper.createArray().apply {
            troubleshooters.forEach { troubleshooter ->
                val _troubleshooter: WritableMap = argumentsWrapper.createMap()
                _troubleshooter.putString("title", troubleshooter.title)
                _troubleshooter.putString("message", troubleshooter.message)
                _troubleshooter.putString("rule", getRuleString(troubleshooter.rule))
                _troubleshooter.putBoolean("retry", troubleshooter.retry)
                _troubleshooter.putString("helpLink", troubleshooter.helpLink)
                _troubleshooter.putString("optInLink", troubleshooter.optInLink)
                pushMap(_troubleshooter)
            }
        }

    /**
     * Every event sent to React has this two-key shape; the payload is nested unchanged under
     * "payload".
     */
    private fun createAction(
        type: String,
        payload: ReadableMap,
    ): ReadableMap =
        argumentsWrapper.createMap().apply {
            putString("type", type)
            putMap("payload", payload)
        }

    /**
     * The when expression returns a value, so it must cover every LogLevel; adding a constant will
     * not compile until it is mapped here. For example, DETAILED_INFO becomes "detailedInfo".
     */
    private fun dictFromLogLevel(logLevel: LogLevel): String =
        when (logLevel) {
            LogLevel.INFO -> "info"
            LogLevel.DEBUG -> "debug"
            LogLevel.DETAILED_INFO -> "detailedInfo"
            LogLevel.ERROR -> "error"
        }

    /**
     * All actions share the GEOLOCATION_EVENT event name, so this is the single exit point for
     * every callback in this class.
     */
    private fun dispatchToReact(action: ReadableMap) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(GEOLOCATION_EVENT, action)
    }

    /**
     * Known rules send the enum constant name in lower case, using Locale.ROOT so the result does
     * not depend on the device language; a constant named FOO_BAR gives "foo_bar". Unknown rules
     * pass their raw string through unchanged.
     */
    private fun getRuleString(rule: Rule): String =
        when (rule) {
            is Rule.Known -> rule.rule.name.lowercase(Locale.ROOT)
            is Rule.Unknown -> rule.rule
        }

    /**
     * Each error subtype sets its own "type" string, and some also add one detail field ("data",
     * "error" or "limit"). The shared "errorCode" is added after the when block.
     */
    private fun mapFromGeolocationError(error: GeolocationError): ReadableMap =
        argumentsWrapper.createMap().apply {
            when (error) {
                is GeolocationError.InProgress -> {
                    putString("type", IN_PROGRESS_ERROR)
                }

                is GeolocationError.MissingData -> {
                    putString("type", MISSING_DATA_ERROR)
                    putString("data", error.data)
                }

                is GeolocationError.SettingLicense -> {
                    putString("type", SETTING_LICENSE_ERROR)
                }

                is GeolocationError.LocationRequest -> {
                    putString("type", LOCATION_REQUEST_ERROR)
                }

                is GeolocationError.LocationPermissions -> {
                    putString("type", LOCATION_PERMISSIONS_ERROR)
                }

                is GeolocationError.NoLocationServices -> {
                    putString("type", NO_LOCATION_SERVICES_ERROR)
                }

                is GeolocationError.ServerSentExpiredLicense -> {
                    putString("type", SERVER_SENT_EXPIRED_LICENSE_ERROR)
                }

                is GeolocationError.FetchLicense -> {
                    putString("type", FETCH_LICENSE_ERROR)
                    // The detail is the toString form of the wrapped value, not a nested
                    // structure.
                    putString("error", error.error.toString())
                }

                is GeolocationError.FetchLicenseWithoutRetry -> {
                    putString("type", FETCH_LICENSE_WITHOUT_RETRY_ERROR)
                    putString("error", error.error.toString())
                }

                is GeolocationError.RefreshLicense -> {
                    putString("type", REFRESH_LICENSE_ERROR)
                    putString("error", error.error.toString())
                }

                is GeolocationError.RefreshLicenseWithoutRetry -> {
                    putString("type", REFRESH_LICENSE_WITHOUT_RETRY_ERROR)
                    putString("error", error.error.toString())
                }

                is GeolocationError.Submit -> {
                    putString("type", SUBMIT_ERROR)
                    putString("error", error.error.toString())
                }

                is GeolocationError.SubmitWithoutRetry -> {
                    putString("type", SUBMIT_WITHOUT_RETRY_ERROR)
                    putString("error", error.error.toString())
                }

                is GeolocationError.GeoComply -> {
                    putString("type", GEOCOMPLY_ERROR)
                    // This branch sends the wrapped error's message instead of its toString form.
                    putString("error", error.error.message)
                }

                is GeolocationError.Api -> {
                    putString("type", API_ERROR)
                    // The text comes from a value nested two levels deep inside this error.
                    putString("error", error.error.error.toString())
                }

                is GeolocationError.ThresholdLimit -> {
                    putString("type", THRESHOLD_LIMIT_ERROR)
                    putString("limit", error.limit)
                }
            }

            // Placed after the when block so that every error type, including those with no detail
            // field, carries its numeric code.
            putInt("errorCode", error.code)
        }

    /**
     * The rejection becomes a message plus an array of troubleshooter maps, built in list order.
     */
    private fun mapFromGeolocationRejection(rejection: GeolocationRejection): ReadableMap =
        argumentsWrapper.createMap().apply {
            putString("message", rejection.message)
            putArray("troubleshooters", arrayFromTroubleshooters(rejection.troubleshooters))
        }

    private fun mapLoggerConfig(loggerConfig: LoggerConfig): ReadableMap =
        argumentsWrapper.createMap().apply {
            putString("loggerName", loggerConfig.loggerName)
            putString("serviceName", loggerConfig.serviceName)
            putBoolean("networkInfoEnabled", loggerConfig.networkInfoEnabled)
            putBoolean("logcatLogsEnabled", loggerConfig.logcatLogsEnabled)
            putBoolean("datadogLogsEnabled", loggerConfig.datadogLogsEnabled)
            putBoolean("bundeWithTraceEnabled", loggerConfig.bundeWithTraceEnabled)
            putBoolean("bundleWithRumEnabled", loggerConfig.bundleWithRumEnabled)
            // The sample rate is sent as its text form rather than as a number.
            putString("sampleRate", loggerConfig.sampleRate.toString())
        }

    /**
     * The tags are copied one entry at a time into a bridge map, and the logger settings are
     * nested next to them under "loggerConfig".
     */
    override fun beginLogging(
        loggerConfig: LoggerConfig,
        tags: Map<String, String>,
    ) {
        val _tags: WritableMap = argumentsWrapper.createMap()

        tags.forEach { (key, value) ->
            _tags.putString(key, value)
        }

        val payload: WritableMap = argumentsWrapper.createMap()

        payload.putMap("loggerConfig", mapLoggerConfig(loggerConfig))
        payload.putMap("tags", _tags)

        dispatchToReact(createAction(BEGIN_LOGGING, payload))
    }

    /**
     * A passed check sends region, product and the jwt string as flat payload fields.
     */
    override fun geolocationPassed(
        region: String,
        product: String,
        jwt: String,
    ) {
        val payload: WritableMap = argumentsWrapper.createMap()

        payload.putString("region", region)
        payload.putString("product", product)
        payload.putString("jwt", jwt)

        dispatchToReact(createAction(GEOLOCATION_PASSED, payload))
    }

    /**
     * Unlike the failure case, region and product are non-null here, and the rejection detail is
     * nested under "rejection".
     */
    override fun geolocationRejected(
        region: String,
        product: String,
        rejection: GeolocationRejection,
    ) {
        val payload: WritableMap = argumentsWrapper.createMap()

        payload.putString("region", region)
        payload.putString("product", product)
        payload.putMap("rejection", mapFromGeolocationRejection(rejection))

        dispatchToReact(createAction(GEOLOCATION_REJECTED, payload))
    }

    /**
     * Region and product may be null and are passed through as given. The error is nested under
     * "error" in the form built by mapFromGeolocationError.
     */
    override fun locationFailure(
        region: String?,
        product: String?,
        error: GeolocationError,
    ) {
        val payload: WritableMap = argumentsWrapper.createMap()

        payload.putString("region", region)
        payload.putString("product", product)
        payload.putMap("error", mapFromGeolocationError(error))

        dispatchToReact(createAction(LOCATION_FAILURE, payload))
    }

    /**
     * Only region and product are sent; the action type alone tells listeners that a check is
     * running.
     */
    override fun locationInProgress(
        region: String?,
        product: String?,
    ) {
        val payload: WritableMap = argumentsWrapper.createMap()

        payload.putString("region", region)
        payload.putString("product", product)

        dispatchToReact(createAction(LOCATION_IN_PROGRESS, payload))
    }

    /**
     * This overload takes string-only properties, so they are copied into a nested map key by key.
     */
    override fun logEvent(
        name: String,
        properties: Map<String, String>,
    ) {
        val _properties: WritableMap = argumentsWrapper.createMap()

        properties.forEach { (key, value) ->
            _properties.putString(key, value)
        }

        val payload: WritableMap = argumentsWrapper.createMap()

        payload.putString("name", name)
        payload.putMap("properties", _properties)

        dispatchToReact(createAction(LOG_EVENT, payload))
    }

    /**
     * Attribute values have type Any, so they cannot be copied into the map key by key. Instead
     * the whole map is sent as one pretty-printed JSON string, and a new Gson instance is built on
     * every call. It uses the DD_LOG_EVENT type, so listeners can tell it apart from the other
     * logEvent overload.
     */
    override fun logEvent(
        eventName: String,
        logLevel: LogLevel,
        attributes: Map<String, Any>,
    ) {
        val payload: WritableMap = argumentsWrapper.createMap()

        payload.putString("eventName", eventName)
        payload.putString("logLevel", dictFromLogLevel(logLevel))
        payload.putString("attributes", GsonBuilder().setPrettyPrinting().create().toJson(attributes))

        dispatchToReact(createAction(DD_LOG_EVENT, payload))
    }

    /**
     * GEOLOCATION_EVENT is the emitter event name. The other constants are the "type" values sent
     * inside it: action types for the payload wrapper and error types for the nested error map.
     */
    companion object {
        private const val BEGIN_LOGGING = "aw-geolocation/begin-logging"
        private const val GEOLOCATION_EVENT = "GeolocationEvent"
        private const val GEOLOCATION_PASSED = "aw-geolocation/geolocation-passed"
        private const val GEOLOCATION_REJECTED = "aw-geolocation/geolocation-rejected"
        private const val LOCATION_FAILURE = "aw-geolocation/location-failure"
        private const val LOCATION_IN_PROGRESS = "aw-geolocation/location-in-progress"
        private const val LOG_EVENT = "aw-geolocation/log-event"
        private const val DD_LOG_EVENT = "aw-geolocation/dd-log-event"
        /**
         * From here on the constants are the "type" values used only inside the error map, not
         * action types.
         */
        private const val IN_PROGRESS_ERROR = "aw-geolocation/in-progress-error"
        private const val MISSING_DATA_ERROR = "aw-geolocation/missing-data-error"
        private const val SETTING_LICENSE_ERROR = "aw-geolocation/setting-license-error"
        private const val LOCATION_REQUEST_ERROR = "aw-geolocation/location-request-error"
        private const val LOCATION_PERMISSIONS_ERROR = "aw-geolocation/location-permissions-error"
        private const val NO_LOCATION_SERVICES_ERROR = "aw-geolocation/no-location-services-error"
        private const val SERVER_SENT_EXPIRED_LICENSE_ERROR =
            "aw-geolocation/server-sent-expired-license-error"
        private const val FETCH_LICENSE_ERROR = "aw-geolocation/fetch-license-error"
        private const val FETCH_LICENSE_WITHOUT_RETRY_ERROR =
            "aw-geolocation/fetch-license-without-retry-error"
        private const val REFRESH_LICENSE_ERROR = "aw-geolocation/refresh-license-error"
        private const val REFRESH_LICENSE_WITHOUT_RETRY_ERROR =
            "aw-geolocation/refresh-license-without-retry-error"
        private const val SUBMIT_ERROR = "aw-geolocation/submit-error"
        private const val SUBMIT_WITHOUT_RETRY_ERROR = "aw-geolocation/submit-without-retry-error"
        private const val GEOCOMPLY_ERROR = "aw-geolocation/geocomply-error"
        private const val API_ERROR = "aw-geolocation/api-error"
        private const val THRESHOLD_LIMIT_ERROR = "aw-geolocation/threshold-limit-error"
    }
}
