package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient
import com.cylanix.android.awgeolocation.docs.ConnectionInfoDoc
import com.cylanix.android.awgeolocation.events.CurrentGeolocationInvalidated
import com.cylanix.android.awgeolocation.events.ResolvedExternalIPAddress
import com.cylanix.android.awgeolocation.geocomply.LocationReason
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.LogLevel
import com.cylanix.android.awgeolocation.network.DeviceConnectivityEvent
import com.cylanix.android.awgeolocation.retrofit.OnFailedResponse
import com.cylanix.android.awgeolocation.retrofit.OnSuccessfulResponse
import com.cylanix.android.awgeolocation.store.ILocationStore
import com.cylanix.android.awgeolocation.store.IRegionStore
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe

/**
 * Each time the device gets a network, asks the backend for the device's external IP address.
 * When it differs from the last one, the held locations no longer count: they are dropped and
 * the region's location is invalidated, which locates the user again.
 */
class ExternalIPAddressUseCase internal constructor(
    private val bus: FutureEventBus,
    private val locationStore: ILocationStore,
    private val regionStore: IRegionStore,
    private val apiNetworkClient: IGeolocationApiNetworkClient,
    private val logHandler: ILogHandler,
) {
    init {
        bus.register(this)
    }

    @Subscribe
    fun on(event: DeviceConnectivityEvent) {
        if (event.isConnected) {
            apiNetworkClient.getConnectionInfo()
        }
    }

    @Subscribe(genericClass = ConnectionInfoDoc::class)
    fun onConnectionInfo(event: OnSuccessfulResponse<ConnectionInfoDoc>) {
        val ipAddress = event.body.ipAddress ?: return
        val previous = locationStore.lastExternalIPAddress
        locationStore.lastExternalIPAddress = ipAddress
        bus.post(ResolvedExternalIPAddress(ipAddress, event.requestFlowIdentifier))
        if (previous != null && previous != ipAddress) {
            locationStore.forgetAllLocationData()
            regionStore.region?.let {
                bus.post(CurrentGeolocationInvalidated(it, FlowIdentifier(LocationReason.IP_CHANGED.reason, true)))
            }
        }
    }

    @Subscribe(genericClass = ConnectionInfoDoc::class)
    fun onConnectionInfoFailed(event: OnFailedResponse<ConnectionInfoDoc>) {
        logHandler.log(
            "GetConnectionInfoFailed", LogLevel.ERROR,
            listOf(event.requestFlowIdentifier, IAttributeProvider { mapOf("httpErrorCode" to event.httpErrorCode, "exception" to event.exception?.toString()) })
        )
    }
}
