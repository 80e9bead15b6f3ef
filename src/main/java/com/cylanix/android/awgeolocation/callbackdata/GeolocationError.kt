package com.cylanix.android.awgeolocation.callbackdata

import com.cylanix.android.awgeolocation.events.GeolocationAPIError
import com.cylanix.android.awgeolocation.usecases.LocationError
import com.geocomply.client.Error

/**
 * A critical failure of a location check, each with its [LocationError] code.
 */
sealed class GeolocationError(val code: Int) {
    object InProgress : GeolocationError(LocationError.UNKNOWN.code)
    data class MissingData(val data: String) : GeolocationError(LocationError.SESSION_NONE.code)
    object SettingLicense : GeolocationError(LocationError.SET_LICENSE_FAIL.code)
    object LocationRequest : GeolocationError(LocationError.PROCESS_PACKET_FAIL.code)
    object LocationPermissions : GeolocationError(LocationError.PERMISSIONS_DENIED.code)
    object NoLocationServices : GeolocationError(LocationError.SERVICES_OFF.code)
    object ServerSentExpiredLicense : GeolocationError(LocationError.GET_LICENSE_FAIL.code)
    data class FetchLicense(val error: GeolocationAPIError) : GeolocationError(LocationError.GET_LICENSE_FAIL_RETRIABLE.code)
    data class FetchLicenseWithoutRetry(val error: GeolocationAPIError) : GeolocationError(LocationError.GET_LICENSE_FAIL.code)
    data class RefreshLicense(val error: GeolocationAPIError) : GeolocationError(LocationError.REFRESH_LICENSE_FAIL_RETRIABLE.code)
    data class RefreshLicenseWithoutRetry(val error: GeolocationAPIError) : GeolocationError(LocationError.REFRESH_LICENSE_FAIL.code)
    data class Submit(val error: GeolocationAPIError) : GeolocationError(LocationError.SUBMIT_PACKET_FAIL_RETRIABLE.code)
    data class SubmitWithoutRetry(val error: GeolocationAPIError) : GeolocationError(LocationError.SUBMIT_PACKET_FAIL.code)
    data class GeoComply(val error: Error) : GeolocationError(LocationError.PROCESS_PACKET_FAIL.code)
    data class Api(val error: GeolocationAPIError) : GeolocationError(
        if (error.httpErrorCode == 401) LocationError.USER_UNAUTHORISED.code else LocationError.UNKNOWN.code
    )
    data class ThresholdLimit(val limit: String) : GeolocationError(LocationError.RETRY_THRESHOLD_HIT.code)
}

/**
 * Why the backend rejected a location, with what the user can do about it.
 */
data class GeolocationRejection(val message: String, val troubleshooters: List<Troubleshooter>)

/**
 * A troubleshooter's rule: one the SDK knows, or the backend's own text.
 */
sealed class Rule {
    enum class KnownRule { BLOCKED_AREA, PROXY_BUSTERS, LOCATION_UNAVAILABLE, DEVICE_SETTINGS, USER_NOT_ALLOWED }

    data class Known(val rule: KnownRule) : Rule()
    data class Unknown(val rule: String) : Rule()

    companion object {
        fun fromString(rule: String?): Rule {
            val name = rule.orEmpty().trim().uppercase().replace(' ', '_').replace('-', '_')
            return KnownRule.values().firstOrNull { it.name == name }?.let { Known(it) } ?: Unknown(rule.orEmpty())
        }
    }
}
