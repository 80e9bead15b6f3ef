/*
 * Translates the account-session module's authentication status into the account contract's enum,
 * mapping each case to the case of the same name.
 */
package com.cylanix.core.libs.account.extensions

fun com.cylanix.core.libs.accountsession.contract.AuthenticationStatus.mapToAccountAuthStatus()
    : com.cylanix.core.libs.account.contract.AuthenticationStatus {
    // The when has no else branch, so adding a case to the session status makes this fail to
    // compile until it is mapped here.
    return when(this) {
        com.cylanix.core.libs.accountsession.contract.AuthenticationStatus.AUTHENTICATED ->
            com.cylanix.core.libs.account.contract.AuthenticationStatus.AUTHENTICATED
        com.cylanix.core.libs.accountsession.contract.AuthenticationStatus.UNAUTHENTICATED ->
            com.cylanix.core.libs.account.contract.AuthenticationStatus.UNAUTHENTICATED
    }
}
