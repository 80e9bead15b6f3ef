/*
 * Logs one info event per completed HTTP call with its status code, method and a shortened URL,
 * and passes the response on unchanged.
 */
package com.cylanix.core.libs.accountsession.network

import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase
import okhttp3.Interceptor
import okhttp3.Response

internal class LoggingInterceptor(private val logEventUseCase: LogEventUseCase) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Logging runs only after proceed returns, so a call that throws is never logged here.
        val response = chain.proceed(request = chain.request())
        // A URL of 150 or more characters is cut to its first 150 plus an ellipsis; if toString
        // throws, the template prints null.
        logEventUseCase.logEvent(
            level = LOG_LEVEL_INFO,
            message = "API response received. " +
                    "Code: ${response.code} " +
                    "Request: ${response.request.method} ${response.request.url
                        .runCatching {
                            this.toString().take(n = 150)
                        }.getOrNull()?.let {
                            if (it.length == 150) it + "…"
                            else it
                        }
                    }"
        )
        return response
    }

    companion object {
        private const val LOG_LEVEL_INFO = "info"
    }
}
