package com.cylanix.android.awgeolocation.geocomply

import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.LogLevel
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.usecases.ExecuteGeoComplyRequest
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.geocomply.client.GeoComplyClient
import com.geocomply.client.GeoComplyClientDeviceConfigListener
import com.geocomply.client.GeoComplyClientListener
import com.geocomply.client.GeoComplyClientStopUpdatingListener

/**
 * Drives the GeoComply client: each [ExecuteGeoComplyRequest] sets the licence, user, reason and
 * session on the client and asks it for a geolocation. The answer reaches the bus through the
 * GeoComply listener.
 */
class GeoComplyAPI internal constructor(
    private val bus: StickyEventBus,
    private val stopListener: GeoComplyClientStopUpdatingListener,
    private val eventListener: GeoComplyClientListener,
    private val deviceListener: GeoComplyClientDeviceConfigListener,
    private val callbackStore: ICallbackStore,
    private val appConfig: AppConfig,
    private val logHandler: ILogHandler,
) {
    private val client: GeoComplyClient by lazy {
        GeoComplyClient.getInstance(appConfig.context).apply {
            eventListener = this@GeoComplyAPI.eventListener
            stopUpdatingListener = stopListener
            deviceConfigListener = deviceListener
        }
    }

    init {
        bus.register(this)
    }

    @Subscribe
    fun on(event: ExecuteGeoComplyRequest) {
        val request = event.request
        (eventListener as? GeoComplyListener)?.flowIdentifier = request.flowIdentifier
        try {
            client.setLicense(request.license)
        } catch (e: IllegalArgumentException) {
            logHandler.log("SettingLicenseFailed", LogLevel.ERROR, listOf(request.flowIdentifier, IAttributeProvider { mapOf("message" to e.message) }))
            callbackStore.callback?.locationFailureWithFlowIdentifier(
                request.region, request.productArea.code, GeolocationError.SettingLicense, request.flowIdentifier
            )
            bus.removeStickyEvent(ExecuteGeoComplyRequest::class.java)
            return
        }
        client.userId = request.userId
        client.geolocationReason = request.flowIdentifier.reason
        client.customFields = mapOf("session_id" to request.sessionId, "product" to request.productArea.code, "state" to request.region)
        logHandler.log("GeoComplyRequest", LogLevel.DEBUG, listOf(request.flowIdentifier))
        client.requestGeolocation()
    }
}

/** How many failed geolocations a flow may retry. */
interface IGeolocationThresholdPolicy {
    val maxRetryCount: Int
    fun attempts(): Int
    fun hasReachedThreshold(): Boolean
    fun reset()
}

/** GeoComply answered without a geopacket. */
data class FailedToGenerateGeoPacket(override val flowIdentifier: com.cylanix.android.awgeolocation.logging.FlowIdentifier) : IFlowAwareEvent
