package com.cylanix.android.awgeolocation.session

interface IGeolocationSessionStore {
    /** Throws SessionNotSetException when no session is set. */
    fun getSession(): GeolocationSession
    fun setSession(session: GeolocationSession)
    fun clearSession()
    fun hasValidSession(): Boolean
}
