package com.cylanix.sportsbook.core.config

import com.cylanix.android.core.EventBus

import okhttp3.Response

/**
 * This class checks if the response is a 401 and if so gets type of
 * 401 from the headers.
 */
class AuthStatusChecker(private val bus: EventBus) {

    companion object {
        @JvmStatic
        fun create(bus: EventBus) = AuthStatusChecker(bus)
    }

    /**
     * A null response and every code other than 401, including 403 and 5xx, count as AUTHORIZED.
     */
    fun checkResponseAuthStatus(response: Response?): AuthStatus {
        return if (response != null && response.code == 401) {
            when {
                // The prefix match is case-sensitive and Basic is checked first; a 401 without
                // either prefix becomes UNAUTHORIZED.
                response.header("WWW-Authenticate")?.startsWith("Basic") == true ->
                    AuthStatus.CLIENT_TOKEN_INVALID
                response.header("WWW-Authenticate")?.startsWith("FDToken") == true ->
                    AuthStatus.USER_TOKEN_INVALID
                else -> AuthStatus.UNAUTHORIZED
            }
        } else {
            AuthStatus.AUTHORIZED
        }
    }
}
