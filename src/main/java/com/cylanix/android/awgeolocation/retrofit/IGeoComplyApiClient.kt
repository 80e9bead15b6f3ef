/*
 * Declares Retrofit calls for the geocomply license, location submit and JWT store endpoints, plus
 * the two JSON request bodies that the submit and store calls send. Both bodies serialize their
 * region field under the JSON key "state". Both implement IAttributeProvider by reporting their
 * fields nested under "requestData", with the long value (jwt or geopacket) passed through
 * ellipsizeMiddle.
 */
package com.cylanix.android.awgeolocation.retrofit

import com.cylanix.android.awgeolocation.docs.GeoComplyLicenseBody
import com.cylanix.android.awgeolocation.docs.GeoComplyLicenseDoc
import com.cylanix.android.awgeolocation.docs.GeoComplyLocationDoc
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.utils.ellipsizeMiddle
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface IGeoComplyApiClient {
    data class StoreJWTDataBody(
        @SerializedName("state")
        val region: String,
        val product: String,
        val jwt: String
    ) : IAttributeProvider {
        override fun getAttributes(): Map<String, Any> = mapOf(
            "requestData" to mapOf(
                "state" to region,
                "product" to product,
                "jwt" to ellipsizeMiddle(jwt)
            )
        )

        /**
         * Builds a throwaway copy whose jwt has gone through ellipsizeMiddle and returns that
         * copy's generated toString, so this instance keeps its full jwt.
         */
        fun toTruncatedString(): String = StoreJWTDataBody(
            region = region,
            product = product,
            jwt = ellipsizeMiddle(jwt)
        ).toString()
    }

    data class GeolocationDataBody(
        val geopacket: String,
        @SerializedName("state")
        val region: String,
        val product: String
    ) : IAttributeProvider {
        override fun getAttributes(): Map<String, Any> = mapOf(
            "requestData" to mapOf(
                "state" to region,
                "product" to product,
                "geopacket" to ellipsizeMiddle(geopacket)
            )
        )
    }

    /**
     * This GET and the POST below share one path, with region and product filling its segments;
     * the POST also sends a GeoComplyLicenseBody.
     */
    @GET("geocomply/license/{region}/{product}")
    fun getLicense(
        @Path("region") region: String,
        @Path("product") product: String
    ): Call<GeoComplyLicenseDoc>

    @POST("geocomply/license/{region}/{product}")
    fun getNewLicense(
        @Path("region") region: String,
        @Path("product") product: String,
        @Body body: GeoComplyLicenseBody
    ): Call<GeoComplyLicenseDoc>

    @POST("geocomply/submit")
    fun sendLocationData(@Body body: GeolocationDataBody): Call<GeoComplyLocationDoc>

    /**
     * Answers with GeoComplyLocationDoc, the same response type as the submit call.
     */
    @POST("geocomply/jwt/store")
    fun sendJWTToStore(@Body body: StoreJWTDataBody): Call<GeoComplyLocationDoc>
}
