/*
 * Runs before each retry and reports CONNECTION_ERROR to ConnectionStateManager, which keeps an
 * existing PINNING_ERROR instead. The request is left unchanged.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.request.HttpRequestBuilder

internal object RetryRequestModifier : (HttpRequestRetry.ModifyRequestContext, HttpRequestBuilder) -> Unit {
    override fun invoke(context: HttpRequestRetry.ModifyRequestContext, request: HttpRequestBuilder) =
        ConnectionStateManager.setState(ConnectionState.CONNECTION_ERROR)
}
