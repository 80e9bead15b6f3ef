/*
 * Supplies tokens from two sources. The client token and its Basic form come from ConfigProvider,
 * while the user token is read from the cookies stored for the starting URL.
 */
package com.cylanix.sportsbook.core.config

import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import com.cylanix.android.awsdkutils.arch.utils.Base64
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank

import okhttp3.Cookie

/**
 * Used for providing authentication options to the rest of the application.
 */
class AuthProviderImp(private val configProvider: ConfigProvider,
                      private val cookieManager: SportsBookCookieManager
) : AuthProvider {

    companion object {}

    override fun clientToken(): String = configProvider.fdClientApiToken()

    override fun authToken(): String {
        val cookies = cookieManager.getCookieList(configProvider.startingUrl())
        var authToken = ""
        // Every cookie is scanned. If several X-Auth-Token cookies have non-blank values, the last
        // one wins, and with none the result stays an empty string.
        for (cookie in cookies) {
            if (cookie.name == "X-Auth-Token" && cookie.value.isNotNullOrBlank()) {
                authToken = cookie.value
            }
        }
        return authToken
    }

    /**
     * When overridesClientAuth is true, the fixed mock value is returned and the encoded token is
     * ignored.
     */
    override fun basicAuthToken() = if (configProvider.overridesClientAuth()) "mockedclientid" else base64ClientToken

    /**
     * Computed once at construction from the client token plus a trailing colon, so a token abc is
     * encoded as "abc:".
     */
    private val base64ClientToken: String = Base64.encodeToString("${this.clientToken()}:")
}
