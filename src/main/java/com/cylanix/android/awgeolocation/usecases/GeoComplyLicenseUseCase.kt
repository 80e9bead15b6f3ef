package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.api.GeoComplyLicenseFetchData
import com.cylanix.android.awgeolocation.api.IGeoComplyApiNetworkClient
import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.docs.GeoComplyLicenseDoc
import com.cylanix.android.awgeolocation.events.ClientAuthGeoFailure
import com.cylanix.android.awgeolocation.events.FindLicenseEvent
import com.cylanix.android.awgeolocation.events.GeolocationAPIError
import com.cylanix.android.awgeolocation.events.LicenseAvailable
import com.cylanix.android.awgeolocation.events.UserAuthGeoFailure
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.LogLevel
import com.cylanix.android.awgeolocation.retrofit.OnFailedResponse
import com.cylanix.android.awgeolocation.retrofit.OnSuccessfulResponse
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.store.ILicenseStore
import com.cylanix.android.awgeolocation.store.IProductStore
import com.cylanix.android.awgeolocation.store.IRegionStore
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatus
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe

/**
 * Finds the GeoComply licence of a region and product: a held one that has not expired, else a
 * renewal of an expired one, else a new one from the backend. Answers with [LicenseAvailable].
 */
class GeoComplyLicenseUseCase internal constructor(
    private val apiClient: IGeoComplyApiNetworkClient,
    private val bus: FutureEventBus,
    private val licenseStore: ILicenseStore,
    private val sessionStore: IGeolocationSessionStore,
    private val regionStore: IRegionStore,
    private val productStore: IProductStore,
    private val callbackStore: ICallbackStore,
    private val logHandler: ILogHandler,
    private val featureFlagManager: IFeatureFlagManager,
) {
    init {
        bus.register(this)
    }

    @Subscribe
    fun on(event: FindLicenseEvent) {
        val held = licenseStore.getLicenseData(event.region, event.productArea)
        when {
            held == null -> apiClient.getLicense(event.region, event.productArea, event.flowIdentifier)
            held.isExpired() -> apiClient.getNewLicense(event.region, event.productArea, held.license, event.flowIdentifier)
            else -> bus.post(LicenseAvailable(held.license, event.region, event.productArea, event.flowIdentifier))
        }
    }

    @Subscribe(genericClass = GeoComplyLicenseDoc::class)
    fun onLicense(event: OnSuccessfulResponse<GeoComplyLicenseDoc>) {
        val request = event.requestTag as GeoComplyLicenseFetchData
        if (event.body.isExpired()) {
            callbackStore.callback?.locationFailureWithFlowIdentifier(
                request.region, request.product.code, GeolocationError.ServerSentExpiredLicense, event.requestFlowIdentifier
            )
            return
        }
        // The licence is held under the region and product it was asked for.
        licenseStore.storeLicenseData(event.body.copy(region = request.region, product = request.product.code))
        bus.post(LicenseAvailable(event.body.license, request.region, request.product, event.requestFlowIdentifier))
    }

    @Subscribe(genericClass = GeoComplyLicenseDoc::class)
    fun onLicenseFailed(event: OnFailedResponse<GeoComplyLicenseDoc>) {
        val request = event.requestTag as GeoComplyLicenseFetchData
        val error = GeolocationAPIError(event.httpErrorCode, event.authStatus, event.errorBody, event.exception)
        logHandler.log("LicenseRequestFailed", LogLevel.ERROR, listOf(event.requestFlowIdentifier, error))
        val geolocationError = when {
            request.renew && event.canRetry -> GeolocationError.RefreshLicense(error)
            request.renew -> GeolocationError.RefreshLicenseWithoutRetry(error)
            event.canRetry -> GeolocationError.FetchLicense(error)
            else -> GeolocationError.FetchLicenseWithoutRetry(error)
        }
        callbackStore.callback?.locationFailureWithFlowIdentifier(
            request.region, request.product.code, geolocationError, event.requestFlowIdentifier
        )
        when (event.authStatus) {
            GeoUtilsAuthStatus.USER_TOKEN_INVALID -> bus.post(UserAuthGeoFailure(event.requestFlowIdentifier))
            GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID -> bus.post(ClientAuthGeoFailure(event.requestFlowIdentifier))
            else -> {}
        }
    }
}
