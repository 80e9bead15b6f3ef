package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.config.ProductArea
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/**
 * Triggers the GeoComply geolocation flow.
 *
 * @property region The user's region.
 * @property sessionId The session id.
 * @property productArea The user's [ProductArea].
 * @property flowIdentifier Provides metadata to correlate this event within a flow. @see [FlowIdentifier].
 */
data class StartGeoComplyGeolocation(
    val region: String,
    val sessionId: String,
    val productArea: ProductArea,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
