package com.cylanix.android.awgeolocation.docs

import com.google.gson.annotations.SerializedName

/**
 * Data class to represent the Vendor parameters for the specified Region
 *
 * @property region - State region code e.g. NJ, NV
 * @property product - Product vertical being accessed e.g. sportsbook
 * @property shadowVendors - Backup vendors returned
 * @property primaryVendor - Primary Vendor returned
 * @property vendors - Complete list of suported vendors returned
 */
data class VendorParametersDoc(
    @SerializedName("state")
    var region:String,
    val product:String,
    @SerializedName("shadow_vendors")
    val shadowVendors:ArrayList<String>,
    @SerializedName("primary_vendor")
    val primaryVendor:String,
    var vendors: Map<String, VendorDoc>
)
