/*
 * A sealed set of hints passed to session requests, where only UseLoginToken carries a value, its
 * token.
 */
package com.cylanix.core.libs.account.contract

sealed class SessionHint {
    object Silent : SessionHint()
    object Local : SessionHint()
    object NewUser : SessionHint()
    object Normal : SessionHint()
    object ForceNew : SessionHint()
    data class UseLoginToken(val token: String) : SessionHint()
}
