/*
 * Gives the wait before each retry: the request's Long attribute under ConfigKeys.keyName(2) if
 * set, else 1000 ms. The retry count is ignored, so waits stay the same.
 */
package com.evreren.mobile_sdk.api_data

import com.evreren.mobile_sdk.configurations.ConfigKeys
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.util.AttributeKey

object RetryDelayProvider : (HttpRequestRetry.DelayContext, Int) -> Long {
    private const val DEFAULT_RETRY_INTERVAL_MILLIS = 1000L

    override fun invoke(context: HttpRequestRetry.DelayContext, retryCount: Int): Long {
        return context.request.attributes
            .getOrNull(AttributeKey<Long>(ConfigKeys.keyName(2)))
            ?: DEFAULT_RETRY_INTERVAL_MILLIS
    }
}
