package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.events.RequestGeoComplyGeolocation
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.LogLevel
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe

/**
 * Runs one GeoComply request at a time: a request that comes while another runs waits, and only
 * the newest waiting one is kept. GeoComply's answer ends the running request.
 */
class GeoComplyRequestQueueUseCase internal constructor(
    private val bus: StickyEventBus,
    private val logHandler: ILogHandler,
) {
    private var waiting: RequestGeoComplyGeolocation? = null

    init {
        bus.register(this)
    }

    @Subscribe
    fun on(request: RequestGeoComplyGeolocation) {
        synchronized(this) {
            if (bus.getStickyEvent(ExecuteGeoComplyRequest::class.java) != null) {
                waiting = request
                logHandler.log("GeoComplyRequestQueued", LogLevel.DEBUG, listOf(request.flowIdentifier))
                return
            }
            bus.postSticky(ExecuteGeoComplyRequest(request))
        }
    }

    @Subscribe
    fun on(response: GeoComplyResponse) {
        synchronized(this) {
            bus.removeStickyEvent(ExecuteGeoComplyRequest::class.java)
            waiting?.let {
                waiting = null
                bus.postSticky(ExecuteGeoComplyRequest(it))
            }
        }
    }
}
