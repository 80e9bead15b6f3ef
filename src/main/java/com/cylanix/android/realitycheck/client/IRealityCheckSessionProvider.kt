/*
 * The SDK calls this to get the current user's session, and the result arrives through the
 * completion callback.
 */
package com.cylanix.android.realitycheck.client

interface IRealityCheckSessionProvider {
    fun getSession(completion: (session: RealityCheckSession) -> Unit)
}
