/*
 * Result of a session operation: a session on success, or one of two failure kinds.
 */
package com.cylanix.core.libs.accountsession.model

sealed class SessionResult {
    data class Success(val refreshableSession: RefreshableSession) : SessionResult()

    object Failure : SessionResult()
    object InvalidSessionFailure : SessionResult()

    /**
     * Null for both failure objects.
     */
    val sessionOrNull: RefreshableSession? get() = (this as? Success)?.refreshableSession
}
