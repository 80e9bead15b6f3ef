package com.cylanix.android.awgeolocation.retrofit

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Holds the SDK's Retrofit. Services are created from the current base URL, so a service created
 * before resetBaseUrl stays on the old one.
 */
class RetrofitWrapper(private var retrofit: Retrofit) {

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    fun resetBaseUrl(baseUrl: String) {
        retrofit = retrofit.newBuilder().baseUrl(baseUrl).build()
    }

    /** Drops pooled connections, so the next request opens a new one (e.g. on a new network). */
    fun forceFreshConnection() {
        (retrofit.callFactory() as? OkHttpClient)?.connectionPool?.evictAll()
    }
}
