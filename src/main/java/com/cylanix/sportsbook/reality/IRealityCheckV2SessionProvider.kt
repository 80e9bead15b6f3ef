package com.cylanix.sportsbook.reality

import com.cylanix.android.realitycheck.client.IRealityCheckSessionProvider

/** The signed-in player's session, as the React Native side reports it. */
interface IRealityCheckV2SessionProvider : IRealityCheckSessionProvider {
    fun updateAuthToken(authToken: String)
    fun updateSessionParams(userId: String?, authToken: String?)
}
