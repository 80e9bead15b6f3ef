package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.geocomply.LocationStatus
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

// Emitted when the geolocation status changes
data class GeolocationStatusChange(
    val status: LocationStatus,
    val region: String,
    val product: String,
    override val flowIdentifier: FlowIdentifier,
    val nextEvent: Any? = null
) : IFlowAwareEvent
