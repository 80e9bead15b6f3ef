package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.config.ProductArea
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent
import com.cylanix.android.awgeolocation.retrofit.ErrorBody
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatus
import com.geocomply.client.Error

/** The app came back to the foreground. */
object AppInForeground

/** The user has signed out: the config came without a session. */
object Logout

/** The region of the config, posted each time a config is set. */
data class RegionAvailable(val region: String)

/** The licence name (the region) of the config, and whether it differs from the previous one. */
data class LicenseNameAvailable(val name: String, val changed: Boolean)

/** A log line for the app's callback. */
data class LogEvent(val name: String, val properties: Map<String, String> = emptyMap())

/** Locate the user again, as after an invalidated location. */
data class GeolocateUser(override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent

/** The location held for [licenseName] is no longer good (e.g. the IP address changed). */
data class CurrentGeolocationInvalidated(val licenseName: String, override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent

/** Look for the last passed location of this session, region and product. */
data class FindLastSuccessfulJWT(
    val region: String,
    val sessionId: String,
    val product: String,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent

data class FindLastKnownGeolocationStatus(val region: String, override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent

/** No usable passed location is held: GeoComply must be run. */
data class NoSuccessfulJWTFound(val sessionId: String, val region: String, val product: String)

/** The held location expires soon: GeoComply must be run again. */
data class GeolocationAboutToExpire(val sessionId: String, val region: String, val product: String)

/** Find the GeoComply licence of the region and product. */
data class FindLicenseEvent(
    val region: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent

/** The GeoComply licence of the region and product is at hand. */
data class LicenseAvailable(
    val license: String,
    val region: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent

/** Everything GeoComply needs for one geolocation. */
data class RequestGeoComplyGeolocation(
    val region: String,
    val license: String,
    val userId: String,
    val sessionId: String,
    val attemptRegion: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
    val featureFlagManager: IFeatureFlagManager,
) : IFlowAwareEvent

/** GeoComply produced a geopacket. */
data class GeopacketAvailable(val packet: String, override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent

/** GeoComply could not geolocate. */
data class GeoComplyFailure(
    val error: Error?,
    val errorMessage: String?,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent

data class NoSessionGeoFailure(override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent

data class LocationServicesOffErrorIGTReporter(override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent

data class LocationPermissionsNotGrantedErrorIGTReporter(override val flowIdentifier: FlowIdentifier) : IFlowAwareEvent

/** The backend refused the user's token. */
data class UserAuthGeoFailure(val requestFlowIdentifier: FlowIdentifier)

/** The backend refused the client token. */
data class ClientAuthGeoFailure(val requestFlowIdentifier: FlowIdentifier)

/** A failed call to the geolocation backend. */
data class GeolocationAPIError(
    val httpErrorCode: Int?,
    val authStatus: GeoUtilsAuthStatus?,
    val errorBody: ErrorBody?,
    val exception: Throwable?,
) : IAttributeProvider {
    /** The backend's own error when it sent one, else the exception. */
    val error: Any?
        get() = errorBody?.error ?: exception

    override fun getAttributes(): Map<String, Any?> = mapOf(
        "apiError" to mapOf(
            "httpErrorCode" to httpErrorCode,
            "authStatus" to authStatus?.name,
            "errorCode" to errorBody?.error?.code,
            "errorMessage" to errorBody?.error?.message,
            "exception" to exception?.toString(),
        )
    )
}
