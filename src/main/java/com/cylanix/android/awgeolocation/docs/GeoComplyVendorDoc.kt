/*
 * Holds one vendor's license and optional expiry, read from JSON where "expiry_date" maps to
 * expires.
 */
package com.cylanix.android.awgeolocation.docs

import com.cylanix.android.awgeolocation.utils.RemoteDate
import com.google.gson.annotations.SerializedName

internal data class GeoComplyVendorDoc(
    val license: String,
    @SerializedName("expiry_date")
    val expires: RemoteDate?,
) : VendorDoc {

    /**
     * Copies license and expiry, and adds region and product from the shared parameters.
     */
    fun asLicenseDoc(vendorParametersDoc: VendorParametersDoc) =
        GeoComplyLicenseDoc(
            license,
            expires,
            vendorParametersDoc.region,
            vendorParametersDoc.product
        )
}
