package com.cylanix.android.awgeolocation.session

import com.cylanix.android.awgeolocation.events.SessionAvailable
import com.cylanix.android.awgeolocation.store.SessionNotSetException
import com.cylanix.android.awsdkutils.eventbus.EventBus

/**
 * Holds the session and posts [SessionAvailable] each time one is set.
 */
internal class GeolocationSessionStore(private val bus: EventBus) : IGeolocationSessionStore {
    @Volatile
    private var session: GeolocationSession? = null

    override fun getSession(): GeolocationSession = session ?: throw SessionNotSetException()

    override fun setSession(session: GeolocationSession) {
        val changed = this.session?.sessionId != session.sessionId
        this.session = session
        bus.post(SessionAvailable(session.sessionId, session.userId, changed))
    }

    override fun clearSession() {
        session = null
    }

    override fun hasValidSession(): Boolean = session?.isValid == true
}
