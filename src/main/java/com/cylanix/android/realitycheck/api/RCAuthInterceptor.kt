package com.cylanix.android.realitycheck.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the client token as Basic auth on every request.
 */
class RCAuthInterceptor(private val authProvider: IAuthProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder()
            .header("Authorization", "Basic ${authProvider.basicAuthToken}")
            .build())
}
