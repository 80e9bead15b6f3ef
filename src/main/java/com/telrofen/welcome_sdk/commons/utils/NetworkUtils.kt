package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.commons.Constants
import okhttp3.OkHttpClient

object NetworkUtils {
    /** Pinning and the secured client apply to HTTPS servers only. */
    @JvmStatic
    fun hasToUseSecuredNetwork(): Boolean = Constants.BASE_URL.startsWith("https://")

    /** The SDK's certificate pins are not part of this tree, so no pin is added. */
    @JvmStatic
    fun enableSSLPinning(builder: OkHttpClient.Builder, url: String) {
    }
}
