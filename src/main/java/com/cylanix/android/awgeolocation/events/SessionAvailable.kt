package com.cylanix.android.awgeolocation.events

/**
 * The user's session has become available or changed.
 *
 * @property sessionId The user's session id.
 * @property userId The user's id.
 * @property hasChanged Whether the sessionId has changed, false by default.
 */
data class SessionAvailable(
    val sessionId: String,
    val userId: String,
    val hasChanged: Boolean = false,
)
