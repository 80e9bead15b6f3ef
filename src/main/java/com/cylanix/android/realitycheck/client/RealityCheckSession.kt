/*
 * Holds one user's id and auth token, as delivered to IRealityCheckSessionProvider's completion
 * callback.
 */
package com.cylanix.android.realitycheck.client

data class RealityCheckSession(val userId: String, val userAuthToken: String)
