package com.cylanix.android.awgeolocation.retrofit

/**
 * Implementations must return a non-null String from each method.
 */
interface IAuthProvider {
    /**
     * Retrieve the auth token
     */
    fun authToken(): String

    /**
     * Retrieve the client token
     */
    fun clientToken(): String

    /**
     * Retrieve the basic authorization token
     */
    fun basicAuthToken(): String
}
