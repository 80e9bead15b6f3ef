package com.cylanix.sportsbook.core.api.retrofit

import com.cylanix.sportsbook.api.docs.DeprecationDoc
import retrofit2.Call
import retrofit2.http.GET

interface FDDeprecationClient {
    @GET("deprecation/android")
    fun checkDeprecation(): Call<DeprecationDoc>
}
