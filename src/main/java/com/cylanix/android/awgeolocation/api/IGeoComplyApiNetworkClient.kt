/*
 * Declares the GeoComply network operations: fetching or renewing a license for a region and
 * product, posting a GeoComply location payload, and storing a JWT. Every method takes a
 * FlowIdentifier and returns nothing, so callers get no result from the call itself.
 */
package com.cylanix.android.awgeolocation.api

import com.cylanix.android.awgeolocation.config.ProductArea
import com.cylanix.android.awgeolocation.events.RequestGeoComplyGeolocation
import com.cylanix.android.awgeolocation.logging.FlowIdentifier

interface IGeoComplyApiNetworkClient {
    fun getLicense(region: String, product: ProductArea, flowIdentifier: FlowIdentifier)
    fun getNewLicense(region: String, product: ProductArea, license: String, flowIdentifier: FlowIdentifier)
    fun postLocationData(values: RequestGeoComplyGeolocation ,geoComplyPayload: String, flowIdentifier: FlowIdentifier)
    fun postStoreJWT(region: String, product: ProductArea, jwt: String, flowIdentifier: FlowIdentifier)

}
