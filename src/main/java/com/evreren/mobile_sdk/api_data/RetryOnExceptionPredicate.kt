/*
 * Allows a retry after an exception unless it is SSLPeerUnverifiedException, which OkHttp throws
 * when the pin check fails, or ApiHttpClient.isNotExpired reports the request too old.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.request.HttpRequestBuilder
import javax.net.ssl.SSLPeerUnverifiedException

internal object RetryOnExceptionPredicate : (HttpRequestRetry.ShouldRetryContext, HttpRequestBuilder, Throwable) -> Boolean {
    override fun invoke(context: HttpRequestRetry.ShouldRetryContext, request: HttpRequestBuilder, cause: Throwable): Boolean {
        return cause !is SSLPeerUnverifiedException && ApiHttpClient.isNotExpired(request)
    }
}
