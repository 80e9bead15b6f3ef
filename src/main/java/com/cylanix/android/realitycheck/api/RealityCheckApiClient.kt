/*
 * Declares the Retrofit endpoint that fetches a user's reality check document, with the user's
 * token sent as a request header.
 */
package com.cylanix.android.realitycheck.api

import com.cylanix.android.realitycheck.usecase.RealityCheckDoc
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

public interface RealityCheckApiClient {

    /**
     * Retrofit generates the implementation, and the returned Call sends nothing until it is
     * executed or enqueued.
     */
    @Headers("Content-Type: application/json")
    @GET("users/{userID}/reality_check")
    public fun getRealityCheck(
        @Path("userID") userID: String,
        @Header("X-Auth-Token") userAuthToken: String
    ): Call<RealityCheckDoc>
}
