/*
 * Supplies the Xpoint client key by fetching it once from the key endpoint and caching it in
 * memory. A failed request, a blank key or an exception falls back to a built-in key chosen by
 * environment, and that key is cached the same way until cleared.
 */
package com.cylanix.android.awgeolocation.xpoint

import com.cylanix.android.awgeolocation.api.Environment
import com.cylanix.android.awgeolocation.config.GeolocationConfig
import com.cylanix.android.awgeolocation.retrofit.ErrorBody
import com.cylanix.android.realitycheck.api.isSuccessfulWithBody
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank

internal class XpointClientKeyFetcher(
    private val retrofit: RetrofitWrapper,
    private val callbackStore: ICallbackStore
) : IXpointClientKeyFetcher {

    /**
     * Null before the first getXpClientKey call and after clearXpClientKey; otherwise it holds the
     * last returned key, whether fetched or fallback.
     */
    internal var xpointClientKey: String? = null

    override fun getXpClientKey(config: GeolocationConfig): String {
        // A cached key skips the network call, and because retrieveClientKey returns a non-null
        // String, the first call always fills the cache.
        return xpointClientKey ?: retrieveClientKey(config).also {
            xpointClientKey = it
        }
    }

    override fun clearXpClientKey() {
        xpointClientKey = null
        callbackStore.callback?.logEvent("XP Key cleared")
    }

    internal fun retrieveClientKey(config: GeolocationConfig): String {
        callbackStore.callback?.logEvent("Getting XP key from API")
        val response = retrofit
            .create(IXpointKeyApi::class.java)
            .getXpClientKey()
        return try {
            val xpointKeyResponse = response.execute()
            val responseBody = xpointKeyResponse.body()
            // A response whose key is null, empty or whitespace-only takes the fallback path like
            // any other failure.
            if (xpointKeyResponse.isSuccessfulWithBody() && responseBody != null && responseBody.xpointKey.isNotNullOrBlank()) {
                callbackStore.callback?.logEvent("Received XP key from API")
                responseBody.xpointKey
            } else {
                // The error body is used only for logging, so if parsing yields null, nothing is
                // logged but the fallback still applies.
                val errorResponse = ErrorBody.parse(xpointKeyResponse.errorBody()?.string())
                errorResponse?.let {
                    callbackStore.callback?.logEvent("Failed to get XP key from API with ${it.error?.code} and ${it.error?.message}")
                }
                getXpointClientKeyFromBuildConfig(config)
            }
        } catch (e: Exception) {
            // Exceptions during execution or body handling are logged and answered with the
            // fallback key instead of propagating.
            callbackStore.callback?.logEvent("Failed to get XP key from API with exception ${e.message}")
            getXpointClientKeyFromBuildConfig(config)
        }
    }

    /**
     * The Prod environment gets the production key, and every other environment gets the staging
     * key.
     */
    internal fun getXpointClientKeyFromBuildConfig(config: GeolocationConfig): String {
        return if (config.environment == Environment.Prod) {
            "<XPOINT_CLIENT_KEY_PROD>"
        } else {
            "<XPOINT_CLIENT_KEY_STAGE>"
        }
    }
}
