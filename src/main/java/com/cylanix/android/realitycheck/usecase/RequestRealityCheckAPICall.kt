/*
 * Carries the user ID, the auth token and whether this is the first request after login.
 */
package com.cylanix.android.realitycheck.usecase

data class RequestRealityCheckAPICall(
        val userId: String,
        val userAuthToken: String,
        val firstRequestAfterLogin: Boolean)
