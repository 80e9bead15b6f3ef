package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/**
 * The external IP address has been resolved.
 *
 * @property ipAddress resolved IP address.
 * @property flowIdentifier Provides metadata to correlate this event within a flow. @see [FlowIdentifier].
 */
data class ResolvedExternalIPAddress(
    val ipAddress: String,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
