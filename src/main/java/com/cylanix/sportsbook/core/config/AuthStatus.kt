package com.cylanix.sportsbook.core.config

/**
 * Produced by AuthStatusChecker; any response that is not a 401 maps to AUTHORIZED.
 */
enum class AuthStatus {
    /**
     * The current response is authorized.
     */
    AUTHORIZED,

    /**
     * The current client token is not authorized.
     */
    CLIENT_TOKEN_INVALID,

    /**
     * The current user token is not authorized.
     */
    USER_TOKEN_INVALID,

    /**
     * For cases that could not be classified.
     */
    UNAUTHORIZED,
}
