/*
 * Declares a single Retrofit GET that fetches vendor parameters for a state and product.
 */
package com.cylanix.android.awgeolocation.retrofit

import com.cylanix.android.awgeolocation.docs.VendorParametersDoc
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * API interface for geolocation client.
 */
interface IGeoLocationApiClient {
    /**
     * Retrofit adds one supported_vendors query parameter for each element of the set.
     */
    @GET("geolocation/vendors/parameters")
    fun getVendorParameters(
        @Query("supported_vendors") supportedVendors: Set<String>,
        @Query("state") state: String,
        @Query("product") product: String
    ): Call<VendorParametersDoc>
}
