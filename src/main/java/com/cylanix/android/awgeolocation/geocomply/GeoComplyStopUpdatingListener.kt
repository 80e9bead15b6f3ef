/*
 * Reports the GeoComply stop-updating callback as a LogEvent named "OnStopUpdating" on the bus,
 * with the error text under "errorMessage".
 */
package com.cylanix.android.awgeolocation.geocomply

import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.geocomply.client.Error
import com.geocomply.client.GeoComplyClientStopUpdatingListener

class GeoComplyStopUpdatingListener(val bus: EventBus) : GeoComplyClientStopUpdatingListener {
    override fun onStopUpdating(error: Error?, errorMessage: String?) {
        // Prefers errorMessage, then the error's own message, then a fixed text, so the logged
        // value is never null.
        val message = errorMessage ?: error?.message ?: "Empty error message"
        val errorData = mapOf(
            Pair("errorMessage", message)
        )
        bus.post(LogEvent("OnStopUpdating", errorData))
    }
}
