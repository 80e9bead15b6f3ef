package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.config.ProductArea
import com.cylanix.android.awgeolocation.featureflagging.SessionlessGeolocationConfig
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IFlowAwareEvent

/**
 * Triggers the request of vendor parameters.
 *
 * @property region The user's region.
 * @property productArea The user's [ProductArea].
 * @property config The [SessionlessGeolocationConfig] in use.
 * @property userId The user's id.
 * @property flowIdentifier Provides metadata to correlate this event within a flow. @see [FlowIdentifier].
 */
data class RequestVendorParameters(
    val region: String,
    val productArea: ProductArea,
    val config: SessionlessGeolocationConfig,
    val userId: String,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
