package com.cylanix.libs.amplitudeum

/** Takes the Amplitude session id that JS reports. */
interface ISessionRepository {
    fun setSessionId(sessionId: String)
}
