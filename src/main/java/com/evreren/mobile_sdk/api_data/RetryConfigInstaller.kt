/*
 * Configures HttpRequestRetry to retry exceptions up to Int.MAX_VALUE times when
 * RetryOnExceptionPredicate allows, to mark a connection error before each retry, and to wait
 * RetryDelayProvider's delay.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpRequestRetry

internal object RetryConfigInstaller : (HttpRequestRetry.Configuration) -> Unit {
    const val maxRetries = Int.MAX_VALUE
    override fun invoke(configuration: HttpRequestRetry.Configuration) {
        with(configuration) {
            retryOnException(maxRetries)
            retryOnExceptionIf(block = RetryOnExceptionPredicate)
            modifyRequest(RetryRequestModifier)
            delayMillis(block = RetryDelayProvider)
        }
    }
}
