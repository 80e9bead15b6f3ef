package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.api.IGeoComplyApiNetworkClient
import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.callbackdata.GeolocationRejection
import com.cylanix.android.awgeolocation.docs.GeoComplyLocationDoc
import com.cylanix.android.awgeolocation.events.ClientAuthGeoFailure
import com.cylanix.android.awgeolocation.events.FindLastSuccessfulJWT
import com.cylanix.android.awgeolocation.events.GeolocationAPIError
import com.cylanix.android.awgeolocation.events.GeolocationAboutToExpire
import com.cylanix.android.awgeolocation.events.GeopacketAvailable
import com.cylanix.android.awgeolocation.events.NoSuccessfulJWTFound
import com.cylanix.android.awgeolocation.events.RequestGeoComplyGeolocation
import com.cylanix.android.awgeolocation.events.RequestValidateGeolocation
import com.cylanix.android.awgeolocation.events.UserAuthGeoFailure
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager
import com.cylanix.android.awgeolocation.geocomply.LocationStatus
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.LogLevel
import com.cylanix.android.awgeolocation.retrofit.IGeoComplyApiClient
import com.cylanix.android.awgeolocation.retrofit.OnFailedResponse
import com.cylanix.android.awgeolocation.retrofit.OnSuccessfulResponse
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.store.ILicenseNameStore
import com.cylanix.android.awgeolocation.store.ILicenseStore
import com.cylanix.android.awgeolocation.store.ILocationStore
import com.cylanix.android.awgeolocation.store.IProductStore
import com.cylanix.android.awgeolocation.store.IRegionStore
import com.cylanix.android.awgeolocation.store.LocationData
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatus
import com.cylanix.android.awgeolocation.utils.IGeoUtilsDateHelper
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe

/**
 * The location side of a locate request: reports it in progress, answers from a passed location
 * that is still valid, submits GeoComply's geopacket to the backend, and reports the verdict.
 * A passed location is stored with its JWT, which is also stored on the backend, and its renewal
 * is scheduled shortly before it expires.
 */
class GeoComplyLocationUseCase internal constructor(
    private val apiClient: IGeoComplyApiNetworkClient,
    private val bus: FutureEventBus,
    private val dateHelper: IGeoUtilsDateHelper,
    private val locationStore: ILocationStore,
    private val licenseNameStore: ILicenseNameStore,
    private val sessionStore: IGeolocationSessionStore,
    private val regionStore: IRegionStore,
    private val productStore: IProductStore,
    private val callbackStore: ICallbackStore,
    private val licenseStore: ILicenseStore,
    private val logHandler: ILogHandler,
    private val featureFlagManager: IFeatureFlagManager,
) {
    init {
        bus.register(this)
    }

    @Subscribe
    fun on(event: GeolocationStatusChange) {
        if (event.status == LocationStatus.IN_PROGRESS) {
            callbackStore.callback?.locationInProgress(event.region, event.product)
        }
        event.nextEvent?.let { bus.post(it) }
    }

    @Subscribe
    fun on(event: FindLastSuccessfulJWT) {
        val held = locationStore.getLocationData(event.region, event.product)
        val expires = held?.expires
        if (held != null && held.sessionId == event.sessionId && expires != null && dateHelper.millisUntil(expires) > 0) {
            callbackStore.callback?.geolocationPassed(event.region, event.product, held.jwt)
        } else {
            bus.post(NoSuccessfulJWTFound(event.sessionId, event.region, event.product))
        }
    }

    @Subscribe
    fun on(event: GeoComplyResponse) {
        val packet = event.result as? GeopacketAvailable ?: return
        val request = bus.getStickyEvent(RequestGeoComplyGeolocation::class.java)
        if (request?.flowIdentifier == packet.flowIdentifier) {
            bus.post(RequestValidateGeolocation(packet.packet, request, packet.flowIdentifier))
        }
    }

    @Subscribe
    fun on(event: RequestValidateGeolocation) {
        apiClient.postLocationData(event.valuesForPayload, event.geocomplyPayload, event.flowIdentifier)
    }

    @Subscribe(genericClass = GeoComplyLocationDoc::class)
    fun onVerdict(event: OnSuccessfulResponse<GeoComplyLocationDoc>) {
        val request = event.geoComplyRequestData
        if (event.requestTag is IGeoComplyApiClient.StoreJWTDataBody || request == null) {
            callbackStore.callback?.logEvent("JWTStored")
            return
        }
        val product = request.productArea.code
        val doc = event.body
        val jwt = doc.jwt
        if (jwt.isNullOrBlank()) {
            callbackStore.callback?.geolocationRejected(
                request.region, product, GeolocationRejection(doc.message.orEmpty(), doc.troubleshooters)
            )
            return
        }
        locationStore.storeLocationData(LocationData(request.sessionId, request.region, product, jwt, doc.expires))
        callbackStore.callback?.geolocationPassed(request.region, product, jwt)
        apiClient.postStoreJWT(request.region, request.productArea, jwt, event.requestFlowIdentifier)
        doc.expires?.let {
            val renewIn = (dateHelper.millisUntil(it) - RENEW_BEFORE_EXPIRY_MILLIS).coerceAtLeast(0)
            bus.postFutureUnique(GeolocationAboutToExpire(request.sessionId, request.region, product), renewIn, ABOUT_TO_EXPIRE_TAG)
        }
    }

    @Subscribe(genericClass = GeoComplyLocationDoc::class)
    fun onVerdictFailed(event: OnFailedResponse<GeoComplyLocationDoc>) {
        val error = GeolocationAPIError(event.httpErrorCode, event.authStatus, event.errorBody, event.exception)
        val request = event.geoComplyRequestData
        if (event.requestTag is IGeoComplyApiClient.StoreJWTDataBody || request == null) {
            logHandler.log("StoreJWTFailed", LogLevel.ERROR, listOf(event.requestFlowIdentifier, error))
            return
        }
        callbackStore.callback?.locationFailureWithFlowIdentifier(
            request.region,
            request.productArea.code,
            if (event.canRetry) GeolocationError.Submit(error) else GeolocationError.SubmitWithoutRetry(error),
            event.requestFlowIdentifier
        )
        when (event.authStatus) {
            GeoUtilsAuthStatus.USER_TOKEN_INVALID -> bus.post(UserAuthGeoFailure(event.requestFlowIdentifier))
            GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID -> bus.post(ClientAuthGeoFailure(event.requestFlowIdentifier))
            else -> {}
        }
    }

    private companion object {
        /** A location is renewed this long before its JWT expires. */
        const val RENEW_BEFORE_EXPIRY_MILLIS = 60_000L
        const val ABOUT_TO_EXPIRE_TAG = "GEOLOCATION_ABOUT_TO_EXPIRE"
    }
}
