/*
 * Builds one shared Ktor client on an OkHttp engine that pins a certificate key for
 * PINNING_HOSTNAME, and decides whether a request is still recent enough to retry. The retry and
 * send installers configure this client, and RetryOnExceptionPredicate calls isNotExpired before
 * each retry after an exception.
 */
package com.evreren.mobile_sdk.api_data

import com.evreren.mobile_sdk.configurations.ConfigKeys
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpSend
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.AttributeKey
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

internal object ApiHttpClient {

    val client: HttpClient

    /**
     * Returns true when no creation time is stored, otherwise whether less than the drop window
     * has passed; e.g. created at 1_000, window 300_000, now 301_000 gives 300_000 < 300_000, so
     * false.
     */
    @JvmStatic
    fun isNotExpired(requestBuilder: HttpRequestBuilder): Boolean {
        // Expire the request if it was sent too long ago.
        val requestCreationTime = requestBuilder.attributes
            .getOrNull(AttributeKey<Long>(ConfigKeys.keyName(1)))
        return if (requestCreationTime == null) {
            // We can't tell when we created this request, so it may be retried
            true
        } else {
            val timeOfRequestDrop = requestBuilder.attributes
                .getOrNull(AttributeKey<Long>(ConfigKeys.keyName(3)))
                ?: DEFAULT_BACKEND_REQUEST_TIMEOUT
            val currTime = System.currentTimeMillis()
            currTime - requestCreationTime < timeOfRequestDrop
        }
    }

    init {
        // Hosts matching the wildcard must present this key hash in their chain, or OkHttp throws
        // SSLPeerUnverifiedException.
        val okHttpClient = OkHttpClient.Builder().certificatePinner(
            CertificatePinner.Builder().add(
                PINNING_HOSTNAME,
                "sha256/V5L96iSCz0XLFgvKi7YVo6M4SIkOP9zSkDjZ0EoU6b8="
            ).build()
        ).build()

        client =
            HttpClient(OkHttp) {
                install(
                    HttpRequestRetry,
                    RetryConfigInstaller,
                )
                install(HttpSend, HttpSendConfigInstaller)
                engine(OkHttpEngineConfigurer(okHttpClient))
            }
    }

    const val PINNING_HOSTNAME = "*.pinned-backend.example"

    private const val DEFAULT_BACKEND_REQUEST_TIMEOUT = 300_000L
}
