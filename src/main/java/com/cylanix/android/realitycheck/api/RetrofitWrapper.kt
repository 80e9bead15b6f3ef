/*
 * Holds a replaceable Retrofit instance so that the base URL can change at runtime.
 */
package com.cylanix.android.realitycheck.api

import retrofit2.Retrofit

public class RetrofitWrapper(
    private var retrofit: Retrofit
) : IRetrofitWrapper {

    public override fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }

    /**
     * Services made before this call keep the old base URL, and only later create calls use the
     * new one.
     */
    public override fun resetBaseUrl(baseUrl: String) {
        retrofit = retrofit.newBuilder()
            .baseUrl(baseUrl)
            .build()
    }
}
