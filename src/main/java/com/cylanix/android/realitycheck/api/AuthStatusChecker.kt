/*
 * Sorts an OkHttp response into authorized or one of three unauthorized states.
 */
package com.cylanix.android.realitycheck.api

import okhttp3.Response

class AuthStatusChecker : IAuthStatusChecker {

    override fun checkResponseAuthStatus(response: Response?): AuthStatus {
        if (response?.code == 401) {
            return when {
                // For a 401, the WWW-Authenticate scheme prefix picks the status, and a missing
                // header gives UNAUTHORIZED. Any non-401 or null response is AUTHORIZED.
                response.header("WWW-Authenticate")?.startsWith("Basic") == true ->
                    AuthStatus.CLIENT_TOKEN_INVALID
                response.header("WWW-Authenticate")?.startsWith("FDToken") == true ->
                    AuthStatus.USER_TOKEN_INVALID
                else ->
                    AuthStatus.UNAUTHORIZED
            }
        }

        return AuthStatus.AUTHORIZED
    }
}
