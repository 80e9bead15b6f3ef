package com.telrofen.welcome_sdk.commons.httpinterceptors

import com.telrofen.welcome_sdk.data.remote.DownloadProgressResponseBody
import okhttp3.Interceptor
import okhttp3.Response

/** Reports the bytes read of each response body to the listener, the response's URL as its progress id. */
class DownloadProgressInterceptor(
    private val listener: DownloadProgressResponseBody.DownloadProgressListener
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        return response.newBuilder()
            .body(DownloadProgressResponseBody(body, chain.request().url.hashCode(), listener))
            .build()
    }
}
