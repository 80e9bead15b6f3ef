/*
 * Declares a Retrofit endpoint that POSTs a caller-built JSON body to the sessions path and hands
 * back the raw, unparsed HTTP response.
 */
package com.cylanix.core.libs.accountsession.network.logintoken

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginTokenApi {

    @Headers(
            "Accept: application/json",
            "Content-Type: application/json;charset=utf-8"
    )
    @POST("sessions")
    suspend fun refreshSession(
            @Body body: RequestBody
    ): Response<ResponseBody>
}
