package com.cylanix.sportsbook.core.api.tools

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.core.config.AuthStatus
import com.cylanix.sportsbook.core.config.AuthStatusChecker
import com.cylanix.sportsbook.events.AuthFailed
import com.cylanix.sportsbook.events.ClientAuthFailed
import com.cylanix.sportsbook.events.UserAuthFailed
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the client's Basic token, and the user's token once signed in, on each client API call; a
 * refused token posts the matching auth failure.
 */
class AuthInterceptor(
    private val bus: EventBus,
    private val authProvider: AuthProvider,
    private val authStatusChecker: AuthStatusChecker
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("Authorization", "Basic ${authProvider.basicAuthToken()}")
        authProvider.authToken().takeIf { it.isNotBlank() }?.let { request.header("X-Auth-Token", it) }
        return chain.proceed(request.build()).also {
            when (authStatusChecker.checkResponseAuthStatus(it)) {
                AuthStatus.CLIENT_TOKEN_INVALID -> bus.post(ClientAuthFailed)
                AuthStatus.USER_TOKEN_INVALID -> bus.post(UserAuthFailed)
                AuthStatus.UNAUTHORIZED -> bus.post(AuthFailed)
                AuthStatus.AUTHORIZED -> {}
            }
        }
    }
}
