package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/**
 * Triggers the validation of the GeoComply geolocation payload.
 *
 * @property geocomplyPayload Payload returned by GeoComply.
 * @property valuesForPayload The [RequestGeoComplyGeolocation] the payload was requested with.
 * @property flowIdentifier Provides metadata to correlate this event within a flow. @see [FlowIdentifier].
 */
data class RequestValidateGeolocation(
    val geocomplyPayload: String,
    val valuesForPayload: RequestGeoComplyGeolocation,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
