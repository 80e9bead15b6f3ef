/*
 * Fetches the current reality-check session from the provider's callback and checks that it has a
 * non-blank user ID and auth token.
 */
package com.cylanix.android.realitycheck.usecase

import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.cylanix.android.realitycheck.client.IRealityCheckSessionProvider
import com.cylanix.android.realitycheck.client.RealityCheckSession

internal class RCSessionStore(
        private val sessionProvider: IRealityCheckSessionProvider
) : IRCSessionStore {

    override fun getSession(): RealityCheckSession? {
        var currentSession: RealityCheckSession? = null
        sessionProvider.getSession {
            session: RealityCheckSession? ->
            currentSession = session
        }
        // This returns the session only if the provider runs the callback before getSession
        // returns; otherwise it returns null.
        return currentSession
    }

    override fun isValidSession(): Boolean {
        val session = getSession()
        return session != null &&
                session.userId.isNotNullOrBlank() &&
                session.userAuthToken.isNotNullOrBlank()
    }
}
