package com.telrofen.welcome_sdk.commons.httpinterceptors

import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the session's token to each request that does not carry one. */
class AuthenticationInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = OnboardingLocalDataSource.token
        if (token == null || request.header(NetworkService.SESSION_HEADER) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(NetworkService.SESSION_HEADER, token).build())
    }
}
