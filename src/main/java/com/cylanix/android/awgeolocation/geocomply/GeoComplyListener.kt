/*
 * Turns GeoComply client callbacks into GeoComplyResponse events posted on the bus. Each event
 * carries the current flowIdentifier, or FlowIdentifier("Unknown") when none is set, so
 * subscribers can match a result to its flow.
 */
package com.cylanix.android.awgeolocation.geocomply

import com.cylanix.android.awgeolocation.events.GeoComplyFailure
import com.cylanix.android.awgeolocation.events.GeopacketAvailable
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.usecases.GeoComplyResponse
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.geocomply.client.Error
import com.geocomply.client.GeoComplyClientListener

class GeoComplyListener(val bus: EventBus): GeoComplyClientListener {
    /**
     * Read when each callback fires, so the value set at that moment tags the event, not the value
     * present when the request started.
     */
    var flowIdentifier: FlowIdentifier? = null

    override fun onGeolocationAvailable(encryptedGeolocation: String?) {
        // A null packet is reported as FailedToGenerateGeoPacket instead of being forwarded as an
        // empty geopacket.
        if (encryptedGeolocation == null) {
            bus.post(GeoComplyResponse(FailedToGenerateGeoPacket(flowIdentifier ?: FlowIdentifier("Unknown"))))
        } else {
            bus.post(GeoComplyResponse(GeopacketAvailable(encryptedGeolocation, flowIdentifier ?: FlowIdentifier("Unknown"))))
        }
    }

    override fun onGeolocationFailed(error: Error?, errorMessage: String?) {
        bus.post(GeoComplyResponse(GeoComplyFailure(error, errorMessage, flowIdentifier ?: FlowIdentifier("Unknown"))))
    }
}
