/*
 * Pairs an auth token with a login token. The session's start and end come from the login token,
 * while its JWT and refresh timing come from the auth token.
 */
package com.cylanix.core.libs.accountsession.model

import com.cylanix.core.libs.accountsession.contract.ISession
import java.util.Date

data class RefreshableSession(override val sessionId: String, val authToken: Token, val loginToken: Token, val serverCreated: Date? = null) : ISession {
    override val token = authToken.jwt

    override val created: Date get() = loginToken.created
    override val expires: Date get() = loginToken.expires

    /**
     * Auth token lifetime in milliseconds, measured from the server creation time when known,
     * otherwise from the token's own crt claim.
     */
    val refreshDelta: Long get() = authToken.expires.time - (serverCreated ?: authToken.created).time
    /**
     * Whole-session length measured the same way, ending at the login token's expiry.
     */
    val sessionLength: Long get() = expires.time - (serverCreated ?: created).time
}
