/*
 * Adds HTTP Basic authentication to each outgoing request. It reads the client auth token from the
 * config in the IoC container on every call, and a missing or blank token is logged as an error
 * before the request is stopped.
 */
package com.cylanix.core.libs.accountsession.network

import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

internal class BasicAuthInterceptor(
    private val coreIoC: ICoreIoC,
    private val logEventUseCase: LogEventUseCase
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val clientAuthToken = coreIoC.resolve(ICoreConfig::class.java)?.config?.clientAuthToken
        if (clientAuthToken.isNullOrBlank()) {
            val errorMessage = "Make sure that the config is registered in CoreIoC"
            logEventUseCase.logEvent(level = "error", message = "Error: $errorMessage")

            // error() throws IllegalStateException, so chain.proceed is never reached and nothing
            // is sent.
            error(message = errorMessage)
        }

        // The token is the username and the password is empty, so the value is "Basic " plus
        // Base64 of "token:".
        val credentials = Credentials.basic(
            username = clientAuthToken,
            password = ""
        )
        // header() replaces any Authorization header already on the request.
        val request = chain.request().newBuilder()
            .header(name = "Authorization", value = credentials)
            .build()

        return chain.proceed(request = request)
    }
}
