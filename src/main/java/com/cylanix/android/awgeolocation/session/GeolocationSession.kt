package com.cylanix.android.awgeolocation.session

import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank

/**
 * The signed-in user's session. Valid when all three values are non-blank.
 */
data class GeolocationSession(val userId: String, val userAuthToken: String, val sessionId: String) {
    val isValid: Boolean
        get() = userId.isNotNullOrBlank() && userAuthToken.isNotNullOrBlank() && sessionId.isNotNullOrBlank()

    /** The auth token is left out of log attributes. */
    val attributes: Map<String, Any>
        get() = mapOf("session" to mapOf("userId" to userId, "sessionId" to sessionId))
}
