package com.cylanix.core.libs.account.contract

/**
 * Authentication status.
 * Used to specify whether there is an authenticated session or not.
 */
enum class AuthenticationStatus {
    /**
     * Reported per app domain by ISessionManager.getAuthenticationStatus.
     */
    UNAUTHENTICATED,
    AUTHENTICATED
}
