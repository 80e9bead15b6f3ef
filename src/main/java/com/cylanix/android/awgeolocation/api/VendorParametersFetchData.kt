/*
 * Holds the vendor-parameters request arguments as the callback tag, and the Gson names serialize
 * region as "state". getAttributes nests the comma-joined vendors, the state and the product under
 * one "requestData" key.
 */
package com.cylanix.android.awgeolocation.api

import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.google.gson.annotations.SerializedName as FieldName

data class VendorParametersFetchData(
    @FieldName("supported_vendors")
    val supportedVendors: Set<String>,
    @FieldName("state")
    val region: String,
    @FieldName("product")
    val product: String
) : IAttributeProvider {
    override fun getAttributes(): Map<String, Any> = mapOf(
            "requestData" to mapOf(
                "supportedVendors" to supportedVendors.joinToString(",")
            ) + mapOf(
                "state" to region
            ) + mapOf(
                "product" to product
            )
        )
}
