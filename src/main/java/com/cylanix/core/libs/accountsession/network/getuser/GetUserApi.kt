/*
 * Declares a suspend Retrofit GET of the current user, with the token in an X-Auth-Token header.
 */
package com.cylanix.core.libs.accountsession.network.getuser

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

internal interface GetUserApi {

    @GET(value = "users/current")
    suspend fun getUser(
        @Header(value = "X-Auth-Token") authToken: String,
    ): Response<ResponseBody>
}
