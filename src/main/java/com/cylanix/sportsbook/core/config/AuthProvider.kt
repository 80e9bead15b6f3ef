/*
 * Declares the three token getters used for authenticating requests.
 */
package com.cylanix.sportsbook.core.config

interface AuthProvider {
    fun authToken(): String

    fun basicAuthToken(): String

    fun clientToken(): String
}
