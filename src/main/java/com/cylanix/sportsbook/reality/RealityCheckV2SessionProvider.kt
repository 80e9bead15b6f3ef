package com.cylanix.sportsbook.reality

import com.cylanix.android.realitycheck.client.RealityCheckSession

/** Hands out the session once a player is signed in; a signed-out player has none. */
class RealityCheckV2SessionProvider : IRealityCheckV2SessionProvider {
    private var userId: String? = null
    private var authToken: String? = null

    override fun updateAuthToken(authToken: String) {
        this.authToken = authToken
    }

    override fun updateSessionParams(userId: String?, authToken: String?) {
        this.userId = userId
        this.authToken = authToken
    }

    override fun getSession(completion: (session: RealityCheckSession) -> Unit) {
        val userId = userId ?: return
        val authToken = authToken ?: return
        completion(RealityCheckSession(userId, authToken))
    }
}
