package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.events.ClientAuthGeoFailure
import com.cylanix.android.awgeolocation.events.GeoComplyFailure
import com.cylanix.android.awgeolocation.events.GeopacketAvailable
import com.cylanix.android.awgeolocation.events.NoSessionGeoFailure
import com.cylanix.android.awgeolocation.events.RequestGeoComplyGeolocation
import com.cylanix.android.awgeolocation.events.UserAuthGeoFailure
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager
import com.cylanix.android.awgeolocation.geocomply.FailedToGenerateGeoPacket
import com.cylanix.android.awgeolocation.geocomply.IGeolocationThresholdPolicy
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.store.ILicenseStore
import com.cylanix.android.awgeolocation.store.IProductStore
import com.cylanix.android.awgeolocation.store.IRegionStore
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe

/**
 * Reports what went wrong in a locate request. A GeoComply answer without a geopacket is tried
 * again until the threshold policy says no more; a refused token drops the licence held for the
 * region and product, so the next request asks for a new one.
 */
class GeolocationFailureUseCase internal constructor(
    private val bus: FutureEventBus,
    private val regionStore: IRegionStore,
    private val productStore: IProductStore,
    private val sessionStore: IGeolocationSessionStore,
    private val thresholdPolicy: IGeolocationThresholdPolicy,
    private val callbackStore: ICallbackStore,
    private val licenseStore: ILicenseStore,
    private val featureFlagManager: IFeatureFlagManager,
) {
    init {
        bus.register(this)
    }

    @Subscribe
    fun on(event: GeoComplyResponse) {
        val region = regionStore.region
        val product = productStore.getProduct().code
        when (val result = event.result) {
            is GeopacketAvailable -> thresholdPolicy.reset()
            is GeoComplyFailure -> callbackStore.callback?.locationFailureWithFlowIdentifier(
                region, product,
                result.error?.let { GeolocationError.GeoComply(it) } ?: GeolocationError.LocationRequest,
                result.flowIdentifier
            )
            is FailedToGenerateGeoPacket -> {
                val request = bus.getStickyEvent(RequestGeoComplyGeolocation::class.java)
                if (request != null && !thresholdPolicy.hasReachedThreshold()) {
                    bus.post(request)
                } else {
                    thresholdPolicy.reset()
                    callbackStore.callback?.locationFailureWithFlowIdentifier(
                        region, product, GeolocationError.ThresholdLimit(thresholdPolicy.maxRetryCount.toString()), result.flowIdentifier
                    )
                }
            }
        }
    }

    @Subscribe
    fun on(event: NoSessionGeoFailure) {
        callbackStore.callback?.locationFailureWithFlowIdentifier(
            regionStore.region, productStore.getProduct().code, GeolocationError.MissingData("Session is not valid"), event.flowIdentifier
        )
    }

    @Subscribe
    fun on(event: UserAuthGeoFailure) = forgetLicense("User token refused")

    @Subscribe
    fun on(event: ClientAuthGeoFailure) = forgetLicense("Client token refused")

    private fun forgetLicense(reason: String) {
        regionStore.region?.let { licenseStore.forgetLicenseData(it, productStore.getProduct()) }
        callbackStore.callback?.logEvent("AuthGeoFailure", mapOf("message" to reason))
    }
}
