package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

// Emitted when a geolocation threshold is reached
data class GeolocationThresholdReached(
    /**
     * Identifies which threshold has been reached, if known.
     */
    val rule: String? = null,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
