/*
 * Declares a Retrofit GET to the prior-session resource, sending the caller's token in the
 * X-Auth-Token header and returning the raw response.
 */
package com.cylanix.core.libs.accountsession.network.priorsession

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

internal interface GetPriorSessionApi {

    @GET("sessions/prior-session")
    suspend fun getPriorSession(
        @Header("X-Auth-Token") authToken: String,
    ): Response<ResponseBody>
}
