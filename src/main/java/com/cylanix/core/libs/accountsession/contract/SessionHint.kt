package com.cylanix.core.libs.accountsession.contract

/**
 * Sealed, so a when over hints can be exhaustive; only UseLoginToken carries data, and equality
 * compares its token.
 */
sealed class SessionHint {
    /**
     * Normal session behaviour.
     */
    object Normal : SessionHint()

    /**
     * Force refresh session.
     */
    object ForceNew : SessionHint()

    /**
     * Don't require return result.
     */
    object Silent : SessionHint()

    /**
     * Always get a local session, even if there is an existing authenticated session.
     */
    object Local : SessionHint()

    /**
     * Always try to get a new local session, creating a new user, even if there is an existing authenticated session.
     */
    object NewUser : SessionHint()

    /**
     * Use loginToken generate a session.
     */
    data class UseLoginToken(val token: String) : SessionHint()
}
