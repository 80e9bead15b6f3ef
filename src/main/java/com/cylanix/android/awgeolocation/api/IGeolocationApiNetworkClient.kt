/*
 * This is the contract GeolocationApiNetworkClient implements. Both methods return Unit, so
 * outcomes reach callers only through the implementation's callbacks.
 */
package com.cylanix.android.awgeolocation.api

import com.cylanix.android.awgeolocation.config.ProductArea
import com.cylanix.android.awgeolocation.config.SupportedVendor
import com.cylanix.android.awgeolocation.logging.FlowIdentifier

interface IGeolocationApiNetworkClient {
    fun getConnectionInfo()
    fun getVendorParameters(
        supportedVendors: Set<SupportedVendor>,
        region: String,
        product: ProductArea,
        flowIdentifier: FlowIdentifier
    )
}
