package com.telrofen.welcome_sdk.data.remote.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Coroutine endpoints of the onboarding backend used by the AE signature module; each path is the
 * method's name, the session header the token parameter's. Built by
 * NetworkServiceProvider.createNetworkService(); answers are read by the beans' map().
 */
interface NetworkService {

    @POST("startOnboarding")
    suspend fun startOnboarding(@Body body: RequestBody): ResponseBody

    @POST("signDocument")
    suspend fun signDocument(@Header(SESSION_HEADER) token: String, @Body body: RequestBody): ResponseBody

    @GET("getUnsignedDocuments")
    suspend fun getUnsignedDocuments(@Header(SESSION_HEADER) token: String): ResponseBody

    @GET("getSignedDocuments")
    suspend fun getSignedDocuments(@Header(SESSION_HEADER) token: String): ResponseBody

    @GET("getUploadUrl")
    suspend fun getUploadUrl(@Header(SESSION_HEADER) token: String): ResponseBody

    companion object {
        const val SESSION_HEADER = "token"
    }
}
