package com.cylanix.android.awgeolocation.retrofit

import com.cylanix.android.awgeolocation.docs.ConnectionInfoDoc
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Provides necessary methods to get connection info from backend.
 */
interface IConnectionInfoApiClient {
    /**
     * no-cache makes the HTTP cache revalidate with the server instead of reusing a stored
     * response.
     */
    @Headers("Cache-Control: no-cache")
    @GET("client/connection-info")
    fun getConnectionInfo(): Call<ConnectionInfoDoc>
}
