package com.cylanix.core.libs.wallet.network

import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the app's client token on every request as Basic auth ("token:"); with no token the
 * request is not sent.
 */
class BasicAuthInterceptor(private val coreIoC: ICoreIoC) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val clientAuthToken = coreIoC.resolve(ICoreConfig::class.java)?.config?.clientAuthToken
        if (clientAuthToken.isNullOrBlank()) error("Make sure that the config is registered in CoreIoC")

        val request = chain.request().newBuilder()
            .header("Authorization", Credentials.basic(clientAuthToken, ""))
            .build()
        return chain.proceed(request)
    }
}
