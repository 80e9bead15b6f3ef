/*
 * Makes the Ktor OkHttp engine use a prebuilt OkHttpClient, such as the pinned one from
 * ApiHttpClient.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

internal class OkHttpEngineConfigurer(private val client: OkHttpClient) :
    (OkHttpConfig) -> Unit {
    override fun invoke(config: OkHttpConfig) {
        config.preconfigured = client
    }
}
