/*
 * Retrofit endpoint that fetches the Xpoint client key with a GET request.
 */
package com.cylanix.android.awgeolocation.xpoint

import retrofit2.Call
import retrofit2.http.GET

internal interface IXpointKeyApi {

    @GET("/xpoint/key")
    fun getXpClientKey(): Call<XpointKeyData>
}
