/*
 * Asks the API client for vendor parameters covering every supported vendor, then handles the
 * response in two bus subscribers that are registered when the instance is built. On success with
 * a GEOCOMPLY primary vendor, it turns that vendor's entry into a license doc, stores it and
 * reports success to the state manager. On failure, it logs the error, notifies any stored
 * callback and reports failure to the state manager. It then either posts an auth failure event
 * or, for a connection exception, retries once. Both handlers read config from the last stored
 * request, so getVendorParameters must run before any response is handled.
 */
package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient
import com.cylanix.android.awgeolocation.api.InvalidVendorParametersException
import com.cylanix.android.awgeolocation.api.VendorParametersFetchData
import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.config.ProductArea
import com.cylanix.android.awgeolocation.config.SupportedVendor
import com.cylanix.android.awgeolocation.docs.GeoComplyLicenseDoc
import com.cylanix.android.awgeolocation.docs.GeoComplyVendorDoc
import com.cylanix.android.awgeolocation.docs.VendorParametersDoc
import com.cylanix.android.awgeolocation.events.ClientAuthGeoFailure
import com.cylanix.android.awgeolocation.events.GeolocationAPIError
import com.cylanix.android.awgeolocation.events.RequestVendorParameters
import com.cylanix.android.awgeolocation.events.UserAuthGeoFailure
import com.cylanix.android.awgeolocation.logging.ErrorEvent
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.retrofit.OnFailedResponse
import com.cylanix.android.awgeolocation.retrofit.OnSuccessfulResponse
import com.cylanix.android.awgeolocation.statemanager.ISDKStateManager
import com.cylanix.android.awgeolocation.statemanager.SDKStateManagerEvent
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.store.ILicenseStore
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatus
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe

/** Gets vendor data from the Geolocation backend and then stores the GeoComply license data.
 */
internal class VendorSwitchboardUseCase(
    private val apiClient: IGeolocationApiNetworkClient,
    private val bus: FutureEventBus,
    private val callbackStore: ICallbackStore,
    private val logHandler: ILogHandler,
    private val sdkStateManager: ISDKStateManager,
    private val licenseStore: ILicenseStore
) {

    /**
     * Holds the most recent request, and a retry overwrites it; both handlers read its config and
     * userId from here.
     */
    private lateinit var requestVendorParameters: RequestVendorParameters

    /** True while the outstanding request is an automatic retry after a connection failure. */
    private var retryingVendorParameters = false

    init {
        // Registering in init means both subscribers are active as soon as the instance exists.
        bus.register(this)
    }

    /**
     * The request is stored first so that the response handlers can read it; this call returns
     * nothing, and the outcome is handled by the subscribers below.
     */
    fun getVendorParameters(requestVendorParameters: RequestVendorParameters) {
        this.requestVendorParameters = requestVendorParameters

        apiClient.getVendorParameters(
            supportedVendors = SupportedVendor.values().toSet(),
            region = requestVendorParameters.region,
            product = requestVendorParameters.productArea,
            flowIdentifier = requestVendorParameters.flowIdentifier
        )
    }

    @Subscribe(genericClass = VendorParametersDoc::class)
    fun onFailedGettingVendorParameters(event: OnFailedResponse<VendorParametersDoc>) {
        // The flag is read before it is cleared, so at most one automatic retry follows a failure:
        // first connection failure sees false and retries, setting true; a failure of that retry
        // sees true, does not retry, and leaves the flag false.
        val wasRetry = retryingVendorParameters
        retryingVendorParameters = false

        // Region and product come from the failed request's tag, while config and userId come from
        // the stored request field.
        val fetchData = event.requestTag as VendorParametersFetchData
        val region = fetchData.region
        val product = ProductArea.fromCode(fetchData.product)

        val exception = GeolocationAPIError(
            event.httpErrorCode,
            event.authStatus,
            event.errorBody,
            event.exception
        )

        // Invalid vendor parameters are logged under their own error event; every other failure is
        // logged as a retrieval error.
        if (event.exception is InvalidVendorParametersException) {
            logHandler.log(
                ErrorEvent.INVALID_VENDOR_PARAMETERS,
                event.requestFlowIdentifier,
                exception,
                fetchData
            )
        }
        else {
            logHandler.log(
                ErrorEvent.RETRIEVE_VENDOR_PARAMETERS,
                event.requestFlowIdentifier,
                exception,
                fetchData
            )
        }

        // If no callback is stored, this notification is skipped without error.
        callbackStore.getCallback()
            ?.locationFailureWithFlowIdentifier(
                region,
                product.code,
                GeolocationError.Api(exception),
                event.requestFlowIdentifier
            )

        // The state manager hears of every failure before any escalation or retry is decided.
        sdkStateManager.sendEvent(
            SDKStateManagerEvent.FailureGettingVendorParameters(
                requestVendorParameters.config.toGeolocationConfig(),
                event.requestFlowIdentifier
            )
        )

        // If we got an auth failure response, then escalate up
        if (event.authStatus == GeoUtilsAuthStatus.USER_TOKEN_INVALID) {
            // An invalid user token escalates instead of retrying, and so does an invalid client
            // token in the next branch.
            bus.post(
                UserAuthGeoFailure(
                    requestFlowIdentifier = event.requestFlowIdentifier
                )
            )
        }
        else if (event.authStatus == GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID) {
            bus.post(
                ClientAuthGeoFailure(
                    requestFlowIdentifier = event.requestFlowIdentifier
                )
            )
        }
        else {
            // If no auth failure response from the API, and there was a connection exception,
            // then retry once to get vendor params but only if we don't already have a sticky
            // request for those params (implying a network call is already underway)
            if (event.isConnectionException) {
                val sticky = bus.getStickyEvent(RequestVendorParameters::class.java)
                // Retry only if no sticky request exists and this failure was not itself the
                // retry; the flag is set before the call so a failure of the retry is recognised.
                if (sticky == null && !wasRetry) {
                    retryingVendorParameters = true
                    // The retry keeps the same config and userId but takes the failed response's
                    // flow identifier, and it replaces the stored request.
                    getVendorParameters(
                        RequestVendorParameters(
                            region = region,
                            productArea = product,
                            config = requestVendorParameters.config,
                            userId = requestVendorParameters.userId,
                            flowIdentifier = event.requestFlowIdentifier
                        )
                    )
                }
            }
        }
    }

    @Subscribe(genericClass = VendorParametersDoc::class)
    fun onSuccessGettingVendorParameters(event: OnSuccessfulResponse<VendorParametersDoc>) {
        // Any success clears the retry flag, so a later connection failure may again retry once.
        retryingVendorParameters = false
        // Only a GeoComply primary vendor loads a license
        if (event.body.primaryVendor.isNotBlank() && event.body.vendors.isNotEmpty()) {
            val primaryVendor = event.body.primaryVendor
            // The match is exact and case-sensitive.
            if (primaryVendor == "GEOCOMPLY") {
                handleGeoComplyLicenseSuccess(event)
            }
        }
    }

    private fun handleGeoComplyLicenseSuccess(event: OnSuccessfulResponse<VendorParametersDoc>) {

        event.body.apply {
            // This changes the response body in place before it is converted, e.g. region "ab"
            // becomes "AB" in the license doc.
            region = region.uppercase()
        }

        // The vendor map is keyed by vendor name, so the primary vendor's own entry is converted,
        // and the whole body is passed along with it.
        val vendorDoc = event.body.vendors[event.body.primaryVendor] as GeoComplyVendorDoc
        val licenseDoc: GeoComplyLicenseDoc = vendorDoc.asLicenseDoc(event.body)
        licenseStore.storeLicenseData(licenseDoc)

        // The success event is sent only after the license has been stored.
        sdkStateManager.sendEvent(
            SDKStateManagerEvent.SuccessGettingVendorParameters(
                requestVendorParameters.config.toGeolocationConfig(),
                event.requestFlowIdentifier
            )
        )
    }
}
